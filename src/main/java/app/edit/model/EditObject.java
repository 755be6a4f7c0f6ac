package app.edit.model;

/**
 * A piece of text that CopyOfREditText keeps track of: its content and the range
 * [startIndex, endIndex) it takes in the edited text.
 */
public class EditObject {

    public int startIndex;
    public int endIndex;
    /**
     * false for text the user may not edit (a picked date or task name).
     */
    public boolean editable = true;
    /**
     * Set by CopyOfREditText when an edit touched the range, cleared when the object's text is
     * written in again.
     */
    public boolean isChange;

    private String content;
    private final String marker = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The decoration around the content that getObjects strips; these objects carry none.
     */
    public String getMarker() {
        return marker;
    }
}
