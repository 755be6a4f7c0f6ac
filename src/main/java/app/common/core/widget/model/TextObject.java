package app.common.core.widget.model;

/**
 * A piece of text that REditText keeps track of: its text, the symbol it is marked with, and the
 * range [startPosition, endPosition) it takes in the edited text.
 */
public class TextObject {

    public int startPosition;
    public int endPosition;
    /**
     * Set once the user has edited inside the range.
     */
    public boolean changed;

    private String objectText;
    private String symbol = "";

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
