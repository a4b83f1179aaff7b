/*
 * Checks that TriviaQuizHelper, once allQuestion has run, holds 21 questions and that each
 * question's answer matches one of its four options. It runs under Robolectric so the helper gets
 * an app context.
 */
package com.jalromex.bigboss.malayalam.game;

import static com.jalromex.bigboss.malayalam.AppTestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TriviaQuizHelperTest {

    @Test
    public void storesTheTwentyOneQuestionsEachAnsweredByAnOption() {
        TriviaQuizHelper helper = new TriviaQuizHelper(context());
        helper.allQuestion();
        List<TriviaQuestion> questions = helper.getAllOfTheQuestions();
        assertEquals(21, questions.size());
        for (TriviaQuestion q : questions) {
            // The question text is the failure message, so the report names the question whose
            // answer matches no option.
            assertTrue(q.getQuestion(), Arrays.asList(q.getOptA(), q.getOptB(), q.getOptC(), q.getOptD()).contains(q.getAnswer()));
        }
    }
}
