/*
 * Holds a country's name and image name as Gson decodes them; both are nullable and default to
 * null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Country(

        @field:SerializedName("image_name")
        val imageName: String? = null,

        @field:SerializedName("name")
        val name: String? = null
) : Serializable
