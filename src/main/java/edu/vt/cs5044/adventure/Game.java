package edu.vt.cs5044.adventure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Defines a text-based adventure/quest game in which a single player navigates through
 * various rooms in order to complete a quest.
 */
public abstract class Game {

  private boolean gameQuit = false;

  private boolean initialized = false;

  private Map<String, Command> cmdMap = null;

  private Player player = null;

  /**
   * Initializes game basics such as the command set, room layout, etc.
   * <p>
   * This method must be called prior to invoking any other methods of this class; however,
   * this method must only be called once.
   */
  public final void initialize() {
    // Subclass hooks run in a fixed order: commands, then rooms, then player. setupRooms may rely
    // on the command map already existing.
    cmdMap = setupCommands();
    if (cmdMap == null) {
      throw new NullPointerException("Command map must not be null");
    }

    // "help" and "quit" are added after setupCommands, so they override any subclass entries with
    // those words. HelpCommand holds the live key set, so it also lists "help" and "quit"
    // themselves, and any command added to the map later.
    cmdMap.put("help", new HelpCommand(cmdMap.keySet()));
    cmdMap.put("quit", new QuitCommand(this));

    Room room = setupRooms();
    if (room == null) {
      throw new NullPointerException("Initial room must not be null");
    }

    // The player is created only after the rooms, and its starting room is assigned here rather
    // than by setupPlayer.
    player = setupPlayer();
    if (player == null) {
      throw new NullPointerException("Player must not be null");
    }
    player.setCurrentRoom(room);

    // The flag is set only after every hook returned non-null. If any hook fails, the game stays
    // uninitialized and every public accessor throws.
    initialized = true;
  }

  /**
   * Defines the set of commands used in the game.  This method should determine the appropriate set
   * of commands that are to be performed as a part of the game and fill a map with them.  The
   * command map is a mapping between the command word that users will enter and an object that
   * defines the implementation of that command.
   * <p>
   * This method is called from within the initialize method.  It is invoked before the rooms and
   * quests are set up.  The returned map may not be {@code null}.
   *
   * @return a map of all the commands that the game supports
   * @see #setupRooms()
   */
  public abstract Map<String, Command> setupCommands();

  /**
   * Defines the layout of the rooms that represent the playable area of the game.  This method
   * should set up the validity and directional relationship between rooms in the game and
   * return the first room that the player enters before issuing any commands.
   * <p>
   * This method is called from within the initialize method.  It is invoked after the command set
   * has been set up but prior to setting up the player; thus, it is safe to reference the
   * map of commands, should you need to reference commands that are a part of the game within
   * a quest.  The return value cannot be {@code null}.
   *
   * @return a reference to the initial room within the game
   * @see #setupCommands()
   */
  public abstract Room setupRooms();

  /**
   * Sets up the player for the game.  This method simply sets up a general reference to the player
   * and is invoked prior to playing the game.  It should not be used to assign a room location or
   * any other roles; those should be handled by additional commands/rooms that are a part of the
   * game itself.
   * <p>
   * This method is called from within the initialize method.  It is invoked after the rooms have
   * been set up.  The return value cannot be null.
   *
   * @return reference to the player that will take a central role in the game
   * @see #setupRooms()
   */
  public abstract Player setupPlayer();

  /**
   * Gets a 'welcome' message that is the first item displayed to the user when the game starts.
   * It is customary to welcome the player, give them some indication of the overall purpose of
   * the game they're playing, and possibly provide some basic instructions (such as how to use
   * the help and quit commands, for example).
   * <p>
   * Note that you shouldn't include a description of the room that the player is in as a part
   * of the welcome message; the system will handle that part automatically.  This method is
   * not called within the initialize method.
   *
   * @return a welcome message for the player
   */
  public abstract String getWelcomeMessage();

  /**
   * Processes a line of input typed by the player.  This method invokes the game-specific
   * command that matches the command typed in by the player and returns the result of that
   * command.
   * <p>
   * The String returned by this method should be interpreted as output; if the output is the empty
   * string, then the caller of this method should not display anything to the player.
   * <p>
   * This method represents an interactive version of the game play (as opposed to the play method)
   * that does not take ownership of acquiring information from the player.
   * <p>
   * The game must be initialized before invoking this method; otherwise, an exception is thrown.
   * Similarly, {@code null} values are not allowed as valid input; if the input to the method is
   * {@code null}, then an exception is thrown.
   *
   * @param input command to be processed; must not be {@code null}
   * @return output to display to the player (the empty string indicates that nothing should
   * be displayed)
   * @see #play()
   */
  public final String processInput(String input) {
    checkInit();
    if (input == null) {
      throw new IllegalArgumentException("Input must not be null");
    }
    // Non-verbose mode returns null for an unknown command word and appends no room display. Blank
    // input returns "".
    return performAction(input, false);
  }

  /**
   * Gets the string representation of the current room that the player is in.
   * <p>
   * The game must be initialized before invoking this method; otherwise, an exception is thrown.
   *
   * @return current room description
   * @see #getWelcomeMessage()
   */
  public final String getRoomDisplay() {
    checkInit();
    return player.getCurrentRoom().getDisplay();
  }

  /**
   * Processes player inputs and performs the corresponding actions.  This method is called
   * interactively from within the play method and in a pass-through manner from processInput.
   * The {@code verbose} parameter indicates whether or not to perform verbose execution.
   * @param input   command word(s)
   * @param verbose {@code true} to display output and invalid commands, or {@code false} if not
   * @return the result of the command; in verbose mode, followed by a representation of the
   * room that the player is now in while the game is not over
   */
  private String performAction(String input, boolean verbose) {
    Parser parser = new Parser();
    parser.process(input);
    // Output stays null when the word is unknown and verbose is false. The verbose branch always
    // assigns a message first, so the concatenation below never starts from null.
    String output = null;
    if (parser.hasCommandWord()) {
      // Lookup is exact and case-sensitive on the first whitespace-separated word. Only the second
      // word is passed on, and any further words are dropped.
      Command command = cmdMap.get(parser.getCommandWord());
      if (command == null) {
        if (verbose) {
          output = "I don't understand the command '" + parser.getCommandWord()
              + "' (enter \"help\" for a list of commands).";
        }
      } else {
        output = command.execute(player, parser.getSecondWord());
      }
      // The room display is skipped once the game is over, so quitting or finishing the quest
      // shows only the command's result.
      if (verbose && !isGameOver()) {
        output += System.lineSeparator();
        output += getRoomDisplay();
      }
    } else {
      output = "";
    }
    return output;
  }

  /**
   * The main game playing method.  This method runs the game interactively.  The execution loop
   * is as follows:
   * <ol>
   * <li> Prompt user for command
   * <li> Process command
   * <li> Give player appropriate feedback based on result, along with the current room
   * </ol>
   * <p>
   * The game must be initialized before invoking this method; otherwise, an exception is thrown.
   * Note that this method will terminate when the player completes the quest, types the "quit"
   * command, or console input is no longer available.
   */
  public final void play() {
    checkInit();
    System.out.println(getWelcomeMessage());
    System.out.println(getRoomDisplay());

    // Try-with-resources closes the reader, which also closes System.in, so play cannot be
    // restarted on the console afterwards.
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
      do {
        System.out.print("> ");
        String input = reader.readLine();
        // End of input is turned into an IOException so that EOF and real read errors share the
        // warning path below.
        if (input == null) {
          throw new IOException();
        }
        String output = performAction(input, true);
        // Empty output, such as from a blank line, prints nothing. A null output would print
        // "null".
        if (output == null || !output.isEmpty()) {
          System.out.println(output);
        }
      } while (!isGameOver());
    } catch (IOException ioe) {
      System.out.println("Warning: Play has stopped because console input is no longer available.");
    }
  }

  /**
   * Checks whether or not the game has reached one of its end conditions.  This is true if
   * {@link #setQuit()} has been called (usually as a result of the "quit" command) or the
   * completeQuest method has been called on the game's player.  If neither of these conditions
   * are true, then this method returns {@code false}.
   *
   * @return {@code true} if the game is over, {@code false} if not
   */
  private boolean isGameOver() {
    return gameQuit || player.isQuestCompleted();
  }

  /**
   * Sets the quit flag; when this flag is set, invoking isGameOver will return true.
   * This method is intended to be invoked by the implementation of a quit command, which
   * is the recommended way to end a game.
   */
  final void setQuit() {
    // The flag is never cleared, so once set, the game stays over for this instance.
    this.gameQuit = true;
  }

  /**
   * Gets a reference to the {@code Player} object that is a part of a respective game.  This
   * method should be used to examine attributes of the player or their quest state, not to make
   * arbitrary updates to those values.
   * <p>
   * The game must be initialized before invoking this method; otherwise, an exception is thrown.
   *
   * @return reference to a player
   */
  public final Player getPlayer() {
    checkInit();
    return player;
  }

  private void checkInit() {
    if (!initialized) {
      throw new IllegalStateException("Game has not been initialized");
    }
  }
}
