// Stand-in for a library's remote flag: a value that starts at the flag's default and that the
// flag readers (t4.FlagReader, c6.Config) return.
package c6;

public final class Flag {
    public Object value;

    public Flag(Object defaultValue) {
        this.value = defaultValue;
    }
}
