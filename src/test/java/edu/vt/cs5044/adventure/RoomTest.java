/*
 * Tests that a second addExit in the same direction replaces the first, that an unknown direction
 * gives null, that null arguments are refused with IllegalArgumentException, and that a room with
 * no exits says so.
 */
package edu.vt.cs5044.adventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Tests the exits of {@code Room} and the display of a room without any.
 */
class RoomTest {

  /**
   * A fresh room per test, built with no exits.
   */
  private final Room room = new Room("here");

  @Test
  void addExitReplacesTheRoomInThatDirection() {
    Room second = new Room("second");
    room.addExit("north", new Room("first"));
    room.addExit("north", second);
    assertSame(second, room.getRoomAt("north"));
    // The replaced exit is not kept as a second one, so the display uses the singular "an exit".
    assertEquals("You are here. There is an exit to the north.", room.getDisplay());
    assertNull(room.getRoomAt("south"));
  }

  @Test
  void nullDirectionRoomOrNameIsRefused() {
    assertThrows(IllegalArgumentException.class, () -> room.addExit(null, room));
    assertThrows(IllegalArgumentException.class, () -> room.addExit("north", null));
    assertThrows(IllegalArgumentException.class, () -> new Room(null));
  }

  @Test
  void roomWithoutExitsSaysSo() {
    assertEquals("You are here. There are no exits!", room.getDisplay());
  }
}
