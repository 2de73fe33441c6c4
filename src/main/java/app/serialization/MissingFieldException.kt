/*
 * Serialization error that carries the names of the missing required fields. The secondary
 * constructor words its message in the singular or the plural, depending on the list size, and
 * sets no cause.
 */
package app.serialization

import kotlinx.serialization.SerializationException

class MissingFieldException(
    @JvmField
    val missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldException?
) : SerializationException(message, cause) {
    constructor(serialName: String, fields: ArrayList<String>) : this(
        fields,
        if (fields.size == 1)
            "Field '${fields.single()}' is required for type with serial name '$serialName', but it was missing"
        else
            "Fields $fields are required for type with serial name '$serialName', but they were missing",
        null
    )
}
