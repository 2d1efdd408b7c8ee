package edu.vt.cs5044.adventure;

/**
 * Define the game action for navigating between rooms.
 *
 * If the player's current room has no exit in the given direction, the player
 * will receive a "no exit" message. If the player provides no direction, they
 * will be prompted for one. In other cases, they will be moved into the room
 * that the exit leads to and will receive a message about that movement.
 *
 * In one example, if the player attempts to go to an exit that doesn't exist in
 * the room they're in, the game outputs "There is no exit in that direction."
 *
 * In another example, if the player goes north, the game outputs "You move north."
 *
 * @see Command
 */
public class GoCommand implements Command {
  @Override
  public String execute(Player player, String target) {

    // A missing second word yields a prompt rather than a failure message.
    if (target == null) {
      return "Which direction do you want to go?";
    }


    Room currentRoom = player.getCurrentRoom();

    if (!currentRoom.hasExit(target) ) {
      return "There is no exit in that direction.";
    }

    // The direction must match an exit label exactly, and the room is changed only after hasExit
    // confirms the exit.
    player.setCurrentRoom(currentRoom.getRoomAt(target));
    return "You move " + target + ".";
  }
}
