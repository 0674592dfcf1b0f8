package io.realm.internal;

/**
 * Stand-in: ColumnInfo under the shortened name some proxies extend; their copy of the column
 * keys is b(c_2, c_2).
 */
public abstract class c_2 extends ColumnInfo {

    protected c_2(int columnCount) {
        super(columnCount);
    }

    protected abstract void b(c_2 src, c_2 dst);
}
