/*
 * Declares an empty public class with no fields or methods.
 */
package dalbevan;

public class FonctionG {
}
