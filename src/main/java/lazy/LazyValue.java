/*
 * Caches one value computed on first demand, using double-checked locking on the volatile field so
 * concurrent callers get a single instance. get() treats source as a Supplier and rejects a null
 * result. resolve() treats source as a ValueProvider and substitutes a WrappedValue when create()
 * yields null.
 */
package lazy;

import cache.ValueProvider;

import wrappers.WrappedValue;

import com.bumptech.glide.util.Preconditions;

import java.util.concurrent.CopyOnWriteArraySet;

import suppliers.Supplier;

import cache.Resource;

public final class LazyValue implements Supplier {

    public final Object source;
    public volatile Object value;

    public LazyValue(Object source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Double-checked lazy initialization from the wrapped supplier.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    Object t = ((Supplier) source).get();
                    // A null result throws here before value is assigned, so a later call runs the
                    // supplier again.
                    Preconditions.checkNotNull(t, "Argument must not be null");
                    value = t;
                }
            }
        }
        return value;
    }

    public LazyValue() {
        source = new CopyOnWriteArraySet<>();
    }

    public final Resource resolve() {
        if ((Resource) value == null) {
            synchronized (this) {
                if ((Resource) value == null) {
                    value = ((ValueProvider) source).create();
                }
                // Fall back to a default value when the provider yields none.
                if ((Resource) value == null) {
                    value = new WrappedValue(18, null);
                }
            }
        }
        return (Resource) value;
    }
}
