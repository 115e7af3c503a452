// Stand-in for the base library's letter-indexed entry (the library is served nowhere).
package the.hanlper.base.model;

public class LetterSearchSection {

    public String name;

    public LetterSearchSection(String name) {
        this.name = name;
    }
}
