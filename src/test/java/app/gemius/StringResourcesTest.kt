/*
 * Checks every public field of StringResources against the R.string field of that name.
 */
package app.gemius

import dk.zenmero.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** StringResources fixes string ids by number: res/values/public.xml must give each name that id. */
class StringResourcesTest {
    @Test
    fun everyFixedIdIsTheStringOfThatName() {
        val fields = StringResources::class.java.fields
        for (field in fields) {
            // The field name is the assertion's message, so a failure names the string.
            assertEquals(field.name, field.getInt(null), R.string::class.java.getField(field.name).getInt(null))
        }
        assertEquals(27, fields.size)
    }
}
