/*
 * One shared Json instance skips unknown keys; JsonParserHolder is merely an alias of JsonParser.
 */
package app.json

import kotlinx.serialization.json.Json

/**
 * The consent code's JSON format: unknown keys in server answers are skipped.
 */
class JsonParser {
    companion object {
        @JvmField
        val json: Json = Json { ignoreUnknownKeys = true }
    }
}

typealias JsonParserHolder = JsonParser
