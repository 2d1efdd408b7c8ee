/*
 * Tests the game engine end to end by feeding scripted lines to System.in, capturing System.out
 * and matching the printed transcript. Some tests instead call processInput, getRoomDisplay or
 * getPlayer directly. JUnit builds a fresh test instance, and so a fresh AdventureGame, for each
 * test, and restoreConsole puts the real streams back after each one. Line separators are turned
 * into "\n" so the expected strings hold on any platform.
 */
package edu.vt.cs5044.adventure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Tests the engine as the start joins it: an initialized {@code AdventureGame} played on a
 * swapped console, or driven through {@code processInput}.
 */
class AdventureGameTest {

  /**
   * The hall's display, which is reprinted after each command answer while the player stays in the
   * hall.
   */
  private static final String HALL = "You are in the entrance hall. There is an exit to the east.";

  private static final String UNKNOWN =
      "I don't understand the command 'xyzzy' (enter \"help\" for a list of commands).";

  /**
   * Captured when the test instance is built, before any test swaps the streams, so restoreConsole
   * can put them back.
   */
  private final InputStream consoleIn = System.in;

  private final PrintStream consoleOut = System.out;

  private final AdventureGame game = new AdventureGame();

  @AfterEach
  void restoreConsole() {
    System.setIn(consoleIn);
    System.setOut(consoleOut);
  }

  /** Plays the initialized game on the given input lines and returns what it printed. */
  private String play(String... lines) {
    // Each line gets a trailing "\n" so the last command is read as a whole line; for example,
    // play("go west", "go") feeds "go west\ngo\n". With no lines the input is empty, and play
    // meets end of input at once.
    String input = lines.length == 0 ? "" : String.join("\n", lines) + "\n";
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
    // Auto-flush and UTF-8 match the decoding below, so all printed text is in the buffer when it
    // is read.
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    game.initialize();
    game.play();
    return out.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
  }

  @Test
  void playStartsWithWelcomeRoomAndPrompt() {
    // The welcome message holds System.lineSeparator() itself, so it needs the same normalizing as
    // the transcript.
    String welcome = game.getWelcomeMessage().replace(System.lineSeparator(), "\n");
    // The prompt "> " has no newline after it, so the next output follows it on the same line.
    assertTrue(play().startsWith(welcome + "\n" + HALL + "\n> "));
  }

  @Test
  void goMovesOrExplainsWhyNot() {
    // The hall has only an east exit, so "go west" fails and "go" without a direction asks for
    // one; each answer is followed by the room display.
    String out = play("go west", "go", "go east");
    assertTrue(out.contains("> There is no exit in that direction.\n" + HALL + "\n"));
    assertTrue(out.contains("> Which direction do you want to go?\n" + HALL + "\n"));
    assertTrue(out.contains("> You move east.\nYou are in the library."));
  }

  @Test
  void helpListsEveryCommandWord() {
    // The order of the words in the help text is not asserted, so the regex captures the four
    // words and compares them as a set. A duplicated word would make Set.of throw.
    Matcher m = Pattern.compile("> Commands are: (\\w+), (\\w+), (\\w+) and (\\w+)\n")
        .matcher(play("help"));
    assertTrue(m.find());
    assertEquals(Set.of("go", "help", "quit", "open"),
        Set.of(m.group(1), m.group(2), m.group(3), m.group(4)));
  }

  @Test
  void quitEndsPlayWithoutRoom() {
    // "go east" after "quit" is never answered: the transcript ends with the farewell and no room
    // display.
    assertTrue(play("quit", "go east").endsWith(HALL + "\n> Thanks for playing!\n"));
  }

  @Test
  void openingTheChestInTheVaultCompletesTheQuest() {
    // East leads from the hall to the library and north leads to the vault.
    String out = play("go east", "go north", "open chest", "quit");
    assertTrue(out.endsWith("> You open the chest and find the lost treasure."
        + " Your quest is complete!\n"));
    // Checks the player's state as well as the message.
    assertTrue(game.getPlayer().isQuestCompleted());
  }

  @Test
  void openingAnythingElseOnlyGivesAMessage() {
    // "open chest" in the hall fails because the chest is only in the vault; "open door" there
    // names the wrong target; a bare "open" has none.
    String out = play("open chest", "go east", "go north", "open door", "open");
    assertTrue(out.contains("> There is no chest here.\n" + HALL + "\n"));
    assertTrue(out.contains("> There is no door here.\nYou are in the vault."));
    assertTrue(out.contains("> What do you want to open?\nYou are in the vault."));
    assertFalse(game.getPlayer().isQuestCompleted());
  }

  @Test
  void unknownWordIsRejectedAndBlankLinePrintsNothing() {
    // The blank line gets no answer and no room display, so two prompts appear back to back as ">
    // > ".
    assertTrue(play("xyzzy", "  ", "quit")
        .contains("> " + UNKNOWN + "\n" + HALL + "\n> > Thanks for playing!"));
  }

  @Test
  void endOfInputStopsPlayWithWarning() {
    assertTrue(play("go east").endsWith(
        "> Warning: Play has stopped because console input is no longer available.\n"));
  }

  @Test
  void roomDisplayNamesExitsAndAdditionalDescription() {
    String out = play("go east", "go north");
    assertTrue(out.contains(HALL + "\n"));
    // The library's exits may be listed in either order. (?s) lets .* cross newlines, because
    // matches must cover the whole transcript.
    assertTrue(out.matches("(?s).*You are in the library\\. There are exits to the "
        + "(north and west|west and north)\\.\n.*"));
    assertTrue(out.contains(
        "You are in the vault. There is an exit to the south.\nThere is a chest here.\n"));
  }

  @Test
  void processInputReturnsOnlyTheCommandText() {
    game.initialize();
    // The result holds only the command's answer, with no room display or prompt. An unknown word
    // gives null and a blank line gives "".
    assertEquals("You move east.", game.processInput("go east"));
    assertNull(game.processInput("xyzzy"));
    assertEquals("", game.processInput(" "));
    assertThrows(IllegalArgumentException.class, () -> game.processInput(null));
  }

  @Test
  void gameRefusesUseBeforeInitialize() {
    assertThrows(IllegalStateException.class, () -> game.processInput("help"));
    assertThrows(IllegalStateException.class, game::getRoomDisplay);
    assertThrows(IllegalStateException.class, game::getPlayer);
  }

  @Test
  void initializeRefusesNullFromEachSetupHook() {
    // Each subclass makes one setup hook return null, and initialize must reject each of them.
    Game noCommands = new AdventureGame() {
      @Override
      public Map<String, Command> setupCommands() {
        return null;
      }
    };
    Game noRooms = new AdventureGame() {
      @Override
      public Room setupRooms() {
        return null;
      }
    };
    Game noPlayer = new AdventureGame() {
      @Override
      public Player setupPlayer() {
        return null;
      }
    };
    assertThrows(NullPointerException.class, noCommands::initialize);
    assertThrows(NullPointerException.class, noRooms::initialize);
    assertThrows(NullPointerException.class, noPlayer::initialize);
  }
}
