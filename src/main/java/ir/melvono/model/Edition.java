/*
 * Plain data holder that describes one downloadable edition: its number, name, author, version
 * string, language, publisher, download address, revision and local file path. Every field starts
 * at 0 or null and is filled only through setters. Nothing here checks or links the values, so
 * filePath stays null until a caller sets it.
 */
package ir.melvono.model;

public class Edition {

    private int editionNumber;

    private String name;

    private String author;

    private String version;

    private String language;

    private String publisher;

    /**
     * Kept as plain text, and nothing here checks that it is a valid address.
     */
    private String downloadUrl;

    private int revision;

    private String filePath;


    public String getName() {
        return name;
    }

    public void setEditionNumber(int i) {
        editionNumber = i;
    }

    public void setName(String s) {
        name = s;
    }

    public String getAuthor() {
        return author;
    }

    public void setRevision(int i) {
        revision = i;
    }

    public void setAuthor(String s) {
        author = s;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String s) {
        version = s;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String s) {
        downloadUrl = s;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String s) {
        filePath = s;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String s) {
        language = s;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String s) {
        publisher = s;
    }

    public int getEditionNumber() {
        return editionNumber;
    }


}
