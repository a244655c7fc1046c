/*
 * Reflectively checks the static int fields in R's nested classes: each has top byte 0x7f, none
 * repeats within its class, each class shares one byte in bits 16–23, and that byte differs across
 * classes.
 */
package com.sellerex.books23346;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsHavePackageByteAndOneDistinctTypeBytePerClass() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> typesInClass = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(field.toString(), 0x7f, id >>> 24);
                assertTrue("duplicate " + field, ids.add(id));
                // Extracts bits 16–23, so 0x7f020001 gives 0x02.
                typesInClass.add((id >> 16) & 0xff);
            }
            assertEquals(type.getSimpleName(), 1, typesInClass.size());
            // With one element, addAll returns false only when another class already used this
            // byte.
            assertTrue("shared type byte " + type, typeBytes.addAll(typesInClass));
        }
        // A class with no fields fails the size check above, so this requires exactly eight nested
        // classes.
        assertEquals(8, typeBytes.size());
    }
}
