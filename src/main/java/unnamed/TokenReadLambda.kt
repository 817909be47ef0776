package unnamed

/** Reads one element, chosen by the kind of the next token. */
class TokenReadLambda(val source: JsonSource) : suspend (JsonReader, Unit) -> JsonNode {
    override suspend fun invoke(scope: JsonReader, unit: Unit): JsonNode {
        val lexer: JsonToken = source.lexer as JsonToken
        // Only kinds 0, 1, 6 and 8 can begin an element; any other kind goes to wrapError.
        return when (lexer.peekKind()) {
            1 -> source.wrapBoolean(true)
            0 -> source.wrapBoolean(false)
            6 -> source.readValue(scope)
            8 -> source.readNull()
            else -> lexer.wrapError("Can't begin reading element, unexpected token")
        }
    }
}
