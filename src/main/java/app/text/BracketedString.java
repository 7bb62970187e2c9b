package app.text;

/** A string wrapped in angle brackets. */
public final class BracketedString {

    /**
     * Always wraps the text; a null text prints as <null>.
     */
    public final String text;

    public BracketedString(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return '<' + text + '>';
    }
}
