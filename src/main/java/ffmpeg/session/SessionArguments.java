/*
 * Two-mode container. Mode 1 holds a primary z5.a_2, a separate backup copy and an empty entry
 * list, built from either blank templates or a given template. Mode 0 keeps a JSON object, a
 * placements list and a placeholders list exactly as passed in. clone copies mode 1 deeply, entry
 * by entry, and copies mode 0 shallowly, so a mode 0 clone shares the JSON object and both lists
 * with the original.
 */
package ffmpeg.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SessionArguments implements Cloneable {
    
    public Object primary;

    
    public final List entries;
    public final int mode;
    
    public Object backup;

    
    /**
     * Primary and backup are two distinct blank objects, so changing one leaves the other
     * untouched.
     */
    public SessionArguments() {
        this.mode = 1;
        this.primary = new z5.a_2("", 0L, null);
        this.backup = new z5.a_2("", 0L, null);
        this.entries = new ArrayList();
    }

    /**
     * The primary is the caller's own template object, and only the backup is a clone of it.
     */
    public SessionArguments(z5.a_2 template) {
        this.mode = 1;
        this.primary = template;
        this.backup = template.clone();
        this.entries = new ArrayList();
    }

    /**
     * The lists are stored by reference, so later changes the caller makes to them show through
     * here.
     */
    public SessionArguments(JSONObject metadata, ArrayList placements, ArrayList placeholders) {
        this.mode = 0;
        this.primary = metadata;
        this.entries = placements;
        this.backup = placeholders;
    }

    @Override
    
    public final Object clone() throws CloneNotSupportedException {
        // Mode 1 copies primary, backup and each entry by cloning; other modes use Object.clone.
        switch (this.mode) {
            case 1:
                SessionArguments copy = new SessionArguments(
                    ((z5.a_2) this.primary).clone()
                );
                copy.backup = ((z5.a_2) this.backup).clone();
                Iterator iterator = this.entries.iterator();

                // Each entry is cast to z5.a_2, so an entry of any other type makes clone throw
                // ClassCastException.
                while(iterator.hasNext()) {
                    z5.a_2 entry = (z5.a_2)iterator.next();
                    copy.entries.add(entry.clone());
                }

                return copy;
            default:
                // Object.clone copies field references, so the copy shares primary, entries and
                // backup with this instance.
                return super.clone();
        }
    }
}
