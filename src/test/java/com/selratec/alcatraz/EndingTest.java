/*
 * Drives a game through Host to the ending, then checks how clicks step the ending texts and how
 * the yes/no question that follows leads either back to the title (game state 16) or into name
 * entry.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The ending's texts, its question and the name entry. */
class EndingTest {
	@Test
	void theEndingTextsStepOnWithClicksAndNoToTheQuestionGoesToTheTitle() throws Exception {
		Host.toEnding();
		int[] texts = {151, 153, 154, 155, 156, 157};
		for (int text : texts) {
			Host.click(400, 300);
			assertEquals(text, c_Game.m_endingText);
		}
		assertEquals(c_Texts.m_messages[186], c_YesNoDialog.m_message);
		Host.steps(20);
		Host.click(480, 340);
		assertEquals(16, c_Game.m_gameState);
	}

	@Test
	void escapeInTheNameEntryCancelsItAndGoesToTheTitle() throws Exception {
		Host.toEnding();
		// Six clicks pass the six ending texts that the first test checks one by one.
		for (int i = 0; i < 6; i++) Host.click(400, 300);
		Host.steps(20);
		Host.click(300, 340);
		Host.waitFor(() -> c_TextInput.m_state == 2);
		// Escape comes after J and o, yet the text ends empty.
		for (char c : "Jo\u001b".toCharArray()) {
			Host.game.Delegate().KeyEvent(BBGameDelegate.KeyChar, c);
			Host.step();
		}
		assertEquals("", c_TextInput.m_text);
		assertEquals(16, c_Game.m_gameState);
	}
}
