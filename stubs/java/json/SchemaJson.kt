package json

/** Stand-in for the Snowplow tracker's self-describing JSON: a schema and its data. */
class SchemaJson(val schema: String, val data: Any?)
