package edu.vt.cs5044.adventure;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines a small playable game: the player walks from the hall through the library to the vault
 * and completes the quest by opening the chest there.
 */
public class AdventureGame extends Game {

  /** Room that holds the chest; opening the chest here completes the quest. */
  private Room vault;

  /**
   * Starts the game on the console.
   *
   * @param args command-line arguments (not used)
   */
  public static void main(String[] args) {
    Game game = new AdventureGame();
    game.initialize();
    game.play();
  }

  /**
   * Defines the "go" command and the "open" command that carries the quest.
   *
   * @return a map of the game's own commands
   */
  @Override
  public Map<String, Command> setupCommands() {
    Map<String, Command> commands = new HashMap<>();
    commands.put("go", new GoCommand());
    // A method reference serves here because open takes the player and target and returns the
    // reply text.
    commands.put("open", this::open);
    return commands;
  }

  /**
   * Defines the hall, the library and the vault, each joined both ways to the next.
   *
   * @return the hall, where the player starts
   */
  @Override
  public Room setupRooms() {
    Room hall = new Room("in the entrance hall");
    Room library = new Room("in the library");
    // Kept in a field because open compares the player's room against this exact object; the
    // anonymous subclass appends the chest line to the vault's display.
    vault = new Room("in the vault") {
      @Override
      public String getAdditionalDescription() {
        return "There is a chest here.";
      }
    };
    // Each exit is added in both directions; dropping one of a pair makes that passage one-way.
    hall.addExit("east", library);
    library.addExit("west", hall);
    library.addExit("north", vault);
    vault.addExit("south", library);
    return hall;
  }

  /**
   * Creates the player.
   *
   * @return a new player
   */
  @Override
  public Player setupPlayer() {
    return new Player();
  }

  /**
   * Gets the welcome message, which states the quest and names the "help" and "quit" commands.
   *
   * @return the welcome message
   */
  @Override
  public String getWelcomeMessage() {
    return "Welcome! Your quest is to find the chest and open it." + System.lineSeparator()
        + "Enter \"help\" for a list of commands, or \"quit\" to leave the game.";
  }

  /**
   * Carries out the "open" command: opening the chest in the vault completes the quest.
   *
   * @param player player who is issuing the command
   * @param target what to open
   * @return the result of the command action
   */
  private String open(Player player, String target) {
    // A bare "open" arrives with a null target, as the tests show.
    if (target == null) {
      return "What do you want to open?";
    }
    // Rooms are matched by identity and the word "chest" is case-sensitive, so "Chest", or "chest"
    // anywhere but the vault, gets the no-such-thing reply.
    if (player.getCurrentRoom() != vault || !target.equals("chest")) {
      return "There is no " + target + " here.";
    }
    player.completeQuest();
    return "You open the chest and find the lost treasure. Your quest is complete!";
  }
}
