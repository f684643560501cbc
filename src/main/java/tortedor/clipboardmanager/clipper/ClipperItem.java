/*
 * Plain holder for one clip's five string fields. The getters expose name and body as title and
 * content. There is no setter for id, so a clip's id is fixed when it is constructed.
 */
package tortedor.clipboardmanager.clipper;

/**
 * One clip, stored by Paper in the list "clipper_datalist". link is "yes" when the body is a web
 * address to open on a tap; colour is a hex such as "#517AE2".
 */
public class ClipperItem {
    /**
     * Read back through getTitle; the adapter shows it and uses it as the clipboard label.
     */
    private String name;
    private String body;
    private String id;
    private String colour;
    private String link;

    public ClipperItem(String name, String body, String id, String colour, String link) {
        this.name = name;
        this.body = body;
        this.id = id;
        this.colour = colour;
        this.link = link;
    }

    public String getTitle() {
        return name;
    }

    public String getContent() {
        return body;
    }

    public String getId() {
        return id;
    }

    public String getColour() {
        return colour;
    }

    public String getLink() {
        return link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
