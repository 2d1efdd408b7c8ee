package edu.vt.cs5044.adventure;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines a room which is used in a text-based adventure/quest game.
 * <p>
 * These rooms are connected to one another through constructs called
 * <i>exits</i>.  Adjacent rooms are mapped to exits by direction labels,
 * allowing a player to navigate the room layout of the game.
 */
public class Room {

  /**
   * Room name.  Cannot be {@code null}.
   */
  private final String name;

  /**
   * Mapping of direction labels to adjacent rooms.
   */
  private final Map<String, Room> exits;

  /**
   * Creates a room with the specified label.
   *
   * @param name room name
   * @throws IllegalArgumentException if the {@code name} is {@code null}
   */
  public Room(String name) {
    if (name == null) {
      throw new IllegalArgumentException("Name must not be null");
    }
    this.name = name;
    // A HashMap keeps no insertion order, so exit names in getDisplay appear in hash order, not
    // the order they were added.
    this.exits = new HashMap<>();
  }


  /**
   * Gets the label for this room.
   *
   * @return room name
   */
  public final String getName() {
    return this.name;
  }

  /**
   * Adds an exit in the specified exit direction that connects
   * to the specified room.  If an exit in the specified direction
   * already exists within this room, then the specified room replaces
   * the room currently mapped to the direction.  That is, there is no
   * exception thrown if {@link #hasExit(String)} returns true
   * for the specified direction.
   *
   * @param direction direction label
   * @param room      adjacent room that the exit leads to
   * @throws IllegalArgumentException if the {@code direction} or {@code room} are {@code null}
   * @see #getRoomAt(String)
   */
  public final void addExit(String direction, Room room) {
    if (direction == null) {
      throw new IllegalArgumentException("Direction must not be null");
    }
    if (room == null) {
      throw new IllegalArgumentException("Room must not be null");
    }
    // Adding a direction that already exists replaces its room, so each direction maps to at most
    // one room.
    this.exits.put(direction, room);
  }

  /**
   * Indicates whether or not this room has an exit in the specified direction.
   *
   * @param direction direction label
   * @return {@code true} if this room has an exit in the specified direction,
   * {@code false} if not
   */
  public final boolean hasExit(String direction) {
    // Keys are non-null because addExit rejects null, so a null direction just returns false.
    return this.getExits().contains(direction);
  }

  /**
   * Gets the adjacent room that the specified direction leads to.  If the direction
   * is not mapped to a room, then {@code null} is returned.
   *
   * @param direction direction label
   * @return adjacent room, or {@code null} if the exit has not had a room mapped to it
   */
  public final Room getRoomAt(String direction) {
    return exits.get(direction);
  }

  /**
   * Gets the direction labels of the set of non-{@code null} adjacent rooms that
   * are mapped to this room.
   *
   * @return adjacent exit directions
   */
  final Collection<String> getExits() {
    // The key set is a live view: changes made through it alter the exits, and it reflects later
    // addExit calls.
    return exits.keySet();
  }

  /**
   * Gets a String representation of this room.  The representation
   * should take the following format:
   * <pre>
   * You are &lt;room name&gt;. There are exits to the &lt;room exits&gt;.
   * &lt;additional details, each on separate lines (if any)&gt;
   * </pre>
   * for example:
   * <pre>
   * You are Alabama. There are exits to the east and southwest.
   * There is a sandwich here.
   * A light out here would be awesome sauce.
   * </pre>
   *
   * @return a String representation of this room
   */
  final String getDisplay() {
    String roomString = "You are " + name + ". ";
    if (exits.isEmpty()) {
      roomString += "There are no exits!";
    } else {
      // Singular wording is used for exactly one exit. For example, one "north" exit gives "There
      // is an exit to the north."
      if (exits.size() == 1) {
        roomString += "There is an exit to the " + FormatUtil.formatCollection(getExits()) + ".";
      } else {
        roomString += "There are exits to the " + FormatUtil.formatCollection(getExits()) + ".";
      }
    }

    String additionalDetails = getAdditionalDescription();
    // Both null and empty descriptions are skipped, so no trailing line separator is added.
    if (additionalDetails != null && !additionalDetails.isEmpty()) {
      roomString += System.lineSeparator();
      // The overridable method is called a second time here, so an override that varies between
      // calls may print text other than what was checked.
      roomString += getAdditionalDescription();
    }
    return roomString;
  }

  /**
   * Gets an additional description to add to the room's description.  This method is intended
   * to be overridden by a customized room to include additional information about a room, if
   * desired.  The additional description is included in the formal room description, as seen
   * in the {@code getDisplay()} method, which should appear in the following general format:
   * <pre>
   * You are where you started. There are exits to the left and right.
   * [additional details here]
   * </pre>
   *
   * @return an additional room description (the empty string indicates there is no additional
   * description)
   */
  public String getAdditionalDescription() {
    // The empty string is the "nothing extra" value that getDisplay checks for.
    return "";
  }
}
