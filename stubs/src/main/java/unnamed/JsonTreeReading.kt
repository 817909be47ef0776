// Stands in for kotlinx.serialization's internal JsonTreeReader (JsonSource) and its lexer
// AbstractJsonLexer (JsonToken), as TokenReadLambda, the body of its readDeepRecursive, calls them:
// JsonNode is JsonElement and JsonReader the DeepRecursiveScope the body runs in.
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Turns JSON text into a JsonElement tree: JsonToken scans tokens by kind, and JsonSource builds
 * primitives, objects and lists from them.
 */
typealias JsonNode = JsonElement

typealias JsonReader = DeepRecursiveScope<Unit, JsonElement>

/** The lexer's token kinds: 0 a literal, 1 a string, 4 comma, 5 colon, 6/7 an object's braces, 8/9 a list's, 10 the end. */
class JsonToken(private val text: String) {
    private var position = 0

    fun peekKind(): Int {
        while (position < text.length && text[position].isWhitespace()) position++
        if (position == text.length) return 10
        return when (text[position]) {
            '"' -> 1
            ',' -> 4
            ':' -> 5
            '{' -> 6
            '}' -> 7
            '[' -> 8
            ']' -> 9
            else -> 0
        }
    }

    fun consume(kind: Int) {
        if (peekKind() != kind) wrapError("Expected token $kind at $position")
        position++
    }

    fun consumeString(): String {
        consume(1)
        val out = StringBuilder()
        while (true) {
            if (position == text.length) wrapError("Unterminated string")
            val c = text[position++]
            when (c) {
                '"' -> return out.toString()
                '\\' -> {
                    if (position == text.length) wrapError("Unterminated escape")
                    // An escape letter other than n, t, r, b, f or u is kept as that letter in
                    // this stub, while the real lexer fails on an invalid escaped char.
                    when (val e = text[position++]) {
                        'n' -> out.append('\n')
                        't' -> out.append('\t')
                        'r' -> out.append('\r')
                        'b' -> out.append('\b')
                        'f' -> out.append('\u000c')
                        'u' -> {
                            if (position + 4 > text.length) wrapError("Unterminated escape")
                            out.append(text.substring(position, position + 4).toInt(16).toChar())
                            position += 4
                        }
                        else -> out.append(e)
                    }
                }
                else -> out.append(c)
            }
        }
    }

    fun consumeLiteral(): String {
        peekKind()
        val start = position
        while (position < text.length && text[position] !in " \t\r\n,:{}[]\"") position++
        if (start == position) wrapError("Expected a value at $start")
        return text.substring(start, position)
    }

    fun wrapError(message: String): Nothing = throw IllegalArgumentException("$message in JSON at $position")
}

/** Reads elements from [lexer]; wrapBoolean(isString) reads a value, readValue an object, readNull a list. */
class JsonSource(val lexer: JsonToken) {
    private val element = DeepRecursiveFunction(TokenReadLambda(this))

    /** A member's element, read one level deeper on the scope's own stack. */
    private val member: suspend JsonReader.() -> JsonElement = { callRecursive(Unit) }

    fun wrapBoolean(isString: Boolean): JsonNode {
        if (isString) return JsonPrimitive(lexer.consumeString())
        val literal = lexer.consumeLiteral()
        // In this stub, an unquoted literal other than null, true or false must parse as a number
        // and is stored as a BigDecimal, while the real reader keeps any literal's text as it is.
        return when (literal) {
            "null" -> JsonNull
            "true" -> JsonPrimitive(true)
            "false" -> JsonPrimitive(false)
            else -> JsonPrimitive(literal.toBigDecimalOrNull() ?: lexer.wrapError("Unexpected literal $literal"))
        }
    }

    suspend fun readValue(scope: JsonReader): JsonNode {
        lexer.consume(6)
        val members = LinkedHashMap<String, JsonElement>()
        if (lexer.peekKind() != 7) {
            while (true) {
                val key = lexer.consumeString()
                lexer.consume(5)
                members[key] = member(scope)
                if (lexer.peekKind() != 4) break
                lexer.consume(4)
            }
        }
        lexer.consume(7)
        return JsonObject(members)
    }

    fun readNull(): JsonNode {
        lexer.consume(8)
        val items = ArrayList<JsonElement>()
        if (lexer.peekKind() != 9) {
            while (true) {
                items.add(element.invoke(Unit))
                if (lexer.peekKind() != 4) break
                lexer.consume(4)
            }
        }
        lexer.consume(9)
        return JsonArray(items)
    }
}
