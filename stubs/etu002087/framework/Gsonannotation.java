// Stand-in for the etu002087 web framework, which cannot be had: only what generated classes use.
package etu002087.framework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Gsonannotation {
}
