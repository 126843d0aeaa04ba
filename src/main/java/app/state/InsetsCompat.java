/*
 * Immutable four-sided inset values with value equality, convertible to and from
 * android.graphics.Insets. The factory methods return one shared EMPTY instance for all-zero sides
 * and allocate a new object otherwise.
 */
package app.state;

import android.graphics.Insets;

public final class InsetsCompat {

    public static final InsetsCompat EMPTY = new InsetsCompat(0,0,0,0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    /**
     * All four sides must be zero to reuse EMPTY; (0,0,0,1) gets its own instance. Callers should
     * compare with equals, not ==, since the public constructor can still create other zero
     * instances.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        return (left == 0 && top == 0 && right == 0 && bottom == 0)
                ? EMPTY
                : new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return InsetsCompat.of(insets.left, insets.top, insets.right, insets.bottom);
    }



    /**
     * Delegates to the nested helper, which calls the platform factory with the same four values.
     */
    public final Insets toPlatformInsets() {
        return InsetsHelper.of(left, top, right, bottom);
    }



    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means only another InsetsCompat can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        InsetsCompat insets = (InsetsCompat)o;
        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    @Override
    public final int hashCode() {
        // Combines the sides with the multiplier 31. For (1,2,3,4) this gives ((1*31+2)*31+3)*31+4
        // = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Insets{left=").append(left);
        builder.append(", top=").append(top);
        builder.append(", right=").append(right);
        builder.append(", bottom=").append(bottom).append('}');
        return builder.toString();
    }


    public static final class InsetsHelper {

        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

}
