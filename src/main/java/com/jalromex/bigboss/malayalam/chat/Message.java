/*
 * A plain holder for one chat message's text, name and sender.
 */
package com.jalromex.bigboss.malayalam.chat;

public class Message {

    public String message;
    public String name;

    public String  sender;

}
