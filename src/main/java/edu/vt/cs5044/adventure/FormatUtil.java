package edu.vt.cs5044.adventure;

import java.util.Collection;

/**
 * Provides a set of useful functions related to formatting output.  Specifically, the functions
 * provided assist in formatting collections for use within output strings.
 */
public class FormatUtil {

  /**
   * Constructs a string representation of the specified collection, such that each element value
   * is separated by a comma and a space (', ') except that the last and second-to-last elements
   * are separated by the word 'and'.  For example, if the collection has values "A", "B", "C",
   * and "D", then the resulting string is "A, B, C and D".
   * <p>
   * If the specified collection is empty, then an empty string is returned.
   *
   * @param collection collection of string values (must not be {@code null})
   * @return string representation of the specified collection
   */
  public static final String formatCollection(Collection<String> collection) {
    // A null modifier is treated as no prefix, so this produces the bare comma-and-"and" list.
    return formatCollection(collection, null);
  }

  /**
   * Constructs a string representation of the specified collection, such that each element value
   * is preceded by the specified modifier and separated by a comma and a space (', ') except that
   * the last and second-to-last elements are separated by the word 'and'.  For example, if the
   * collection and modifier are as follows:
   * <ul>
   * <li>Collection: "A", "B", "C", and "D"
   * <li>Modifier: "the "
   * </ul>
   * then the resulting string is "the A, the B, the C and the D".
   * <p>
   * If the specified collection is empty, then an empty string is returned.
   *
   * @param collection collection of string values (must not be {@code null})
   * @param modifier   modifier to apply to each string value (if {@code null}, no modifier is used)
   * @return string representation of the specified collection
   */
  public static final String formatCollection(Collection<String> collection, String modifier) {
    // Normalizing to the empty string lets the loop append the modifier unconditionally.
    if (modifier == null) {
      modifier = "";
    }
    StringBuilder buildStr = new StringBuilder();
    int idx = 0;
    // Element order follows the collection's iterator, so a hash-based set gives no fixed order.
    for (String string : collection) {
      buildStr.append(modifier).append(string);
      // Index size-2 is the second-to-last element, so " and " goes between it and the last. For
      // four elements, indices 0 and 1 get ", ", index 2 gets " and ", and index 3 gets nothing. A
      // single element gets no separator, and an empty collection yields "".
      if (idx == collection.size() - 2) {
        buildStr.append(" and ");
      } else if (idx < collection.size() - 2) {
        buildStr.append(", ");
      }
      idx++;
    }
    return buildStr.toString();
  }

}
