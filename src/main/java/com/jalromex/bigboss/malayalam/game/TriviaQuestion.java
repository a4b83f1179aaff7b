/*
 * Plain holder for a question, four option strings and the answer text. It is filled either
 * through the six-argument constructor or through the no-arg constructor and the setters.
 */
package com.jalromex.bigboss.malayalam.game;

/**
 * One trivia question with four options; answer is the full text of the right option.
 */
public class TriviaQuestion {
    /**
     * Set only through setId. The six-argument constructor leaves it 0, and no getter returns it.
     */
    private int id;
    private String question;
    private String optA, optB, optC, optD;
    /**
     * Holds option text, not a letter: with options "Kochi", "Delhi", "Pune" and "Goa" and the
     * first one right, answer is "Kochi".
     */
    private String answer;

    /**
     * Used where the object is built empty and then filled through the setters.
     */
    public TriviaQuestion() {
    }

    public TriviaQuestion(String question, String optA, String optB, String optC, String optD, String answer) {
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.optD = optD;
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptA() {
        return optA;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getOptC() {
        return optC;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public String getOptD() {
        return optD;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
