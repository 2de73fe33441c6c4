/*
 * Minimal name-and-id record parsed from JSON, Serializable so Java serialization can write it.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Person(

        @SerializedName("name") val name: String? = null,
        @SerializedName("id") val id: Int? = null

):Serializable
