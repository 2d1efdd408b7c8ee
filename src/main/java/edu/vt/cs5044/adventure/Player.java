package edu.vt.cs5044.adventure;

/**
 * Defines a player
 */
public class Player {

  /** Current room */
  private Room currentRoom;

  /**
   * Completion is one-way: nothing shown here ever resets it.
   */
  private boolean won = false;

  /**
   * Creates a player in the game with no current room who has not yet
   * completed the quest.
   */
  public Player() {
    // The room stays null until Game.initialize sets it, so getCurrentRoom before then returns
    // null.
    this.currentRoom = null;
  }

  /**
   * Gets the room currently occupied by the player.
   *
   * @return current room
   */
  public final Room getCurrentRoom() {
    return currentRoom;
  }

  /**
   * Sets the player's current room.
   *
   * @param currentRoom new current room
   */
  final void setCurrentRoom(Room currentRoom) {
    this.currentRoom = currentRoom;
  }

  /**
   * Marks the player's quest as completed, which ends the game.
   */
  public final void completeQuest() {
    won = true;
  }

  /**
   * Indicates whether or not the player has completed the quest.
   *
   * @return {@code true} if the quest is completed, {@code false} if not
   */
  public final boolean isQuestCompleted() {
    return won;
  }

}
