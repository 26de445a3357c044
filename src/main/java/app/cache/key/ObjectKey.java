package app.cache.key;

import b.q.y;

import c.b.a.o.f_2;

import java.security.MessageDigest;

/**
 * Equality, hashing and the digest all depend only on the wrapped object.
 */
public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(Object object) {
        y.a(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Digest input is the object's toString bytes, so objects that print alike give the same
        // digest even when equals differs.
        messageDigest.update(this.object.toString().getBytes(f_2.a));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            // Keys are equal exactly when their wrapped objects are equal, matching hashCode
            // below.
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }
}
