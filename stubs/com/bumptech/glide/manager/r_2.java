// Stand-in for the User Messaging Platform's request-parameters builder (minified, not served) that answers as the builder the kids start menu fills.
package com.bumptech.glide.manager;

public final class r_2 {
    public final int kind;
    // Tag for users under the age of consent.
    public boolean f;

    public r_2(int kind) {
        this.kind = kind;
    }
}
