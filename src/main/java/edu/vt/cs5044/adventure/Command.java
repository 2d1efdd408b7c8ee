package edu.vt.cs5044.adventure;

/**
 * Defines the contract for a command in a text-based adventure/quest game.
 * <p>
 * A game command defines a game action that a player can invoke by entering a command word and
 * zero or more additional parameters.
 * <p>
 * Command words are not a part of a command implementation; they determine what commands are
 * supported by a game.
 *
 * @see Parser
 */
public interface Command {

  /**
   * Carries out the action defined by the command.  This method returns a string representing
   * the result of the command action.  Note that the returned string is to be interpreted as
   * the command result rather than an error message.  For example, if the 'go' command is
   * executed but the player's current room has no exit in the specified direction, then the
   * method should <i>not</i> throw an exception nor should it return an error message.  Rather,
   * the method should return a message that the player sees; something like: "You can't go that
   * way" or "There is nothing that way".  Also for example, if the 'take' command is invoked
   * for a player to take an item from their current room, but the player's current room does
   * not hold that item, then the method should return a message such as "There is no <item
   * label> here".
   * <p>
   * Such conditions do not represent an error; they represent a valid use of the command, but
   * one that cannot be carried out successfully due to the <i>current state of the game</i>.
   * The execute method should return a message indicating why the command failed; most often
   * the message should indicate a change to game/player state.
   *
   * @param player player who is issuing the command
   * @param target the object of the command (e.g., an item label ('key') or a direction ('north'))
   * @return the result of the command action
   */
  String execute(Player player, String target);

}
