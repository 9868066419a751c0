/**
 * Ausnahme für Terme, die ParserFX nicht zerlegen kann.
 */
public class ParserFXException extends Exception {
}
