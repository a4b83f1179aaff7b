/*
 * Stores a fixed set of multiple-choice trivia questions in a local SQLite table and reads them
 * back as TriviaQuestion objects. SQLiteOpenHelper creates the table the first time the database
 * is opened, and drops and recreates it when an older schema version is found. allQuestion builds
 * the question set and writes it through addAllQuestions in one transaction. getAllOfTheQuestions
 * then reads every row back. Each method opens and closes the database itself, and reads return an
 * empty list until allQuestion has run.
 */
package com.jalromex.bigboss.malayalam.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

class TriviaQuizHelper extends SQLiteOpenHelper {

    /**
     * File name of the database in the app's private storage, shared by every instance of this
     * helper.
     */
    private static final String DB_NAME = "TQuiz.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which wipes the
     * table.
     */
    private static final int DB_VERSION = 3;

    private static final String TABLE_NAME = "TQ";
    /**
     * Auto-increment key, so each insert gets a new id and repeated inserts of the same question
     * are stored as separate rows.
     */
    private static final String UID = "_UID";
    private static final String QUESTION = "QUESTION";
    private static final String OPTA = "OPTA";
    private static final String OPTB = "OPTB";
    private static final String OPTC = "OPTC";
    private static final String OPTD = "OPTD";
    /**
     * Holds the full text of the correct option, not a letter, so comparing it with a chosen
     * option's text checks the answer.
     */
    private static final String ANSWER = "ANSWER";

    /**
     * Column order here does not fix read order; getAllOfTheQuestions picks columns by its own
     * projection array.
     */
    private static final String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+" ( "
            +UID+" INTEGER PRIMARY KEY AUTOINCREMENT , "
            +QUESTION + " VARCHAR(255), "
            +OPTA+" VARCHAR(255), "
            +OPTB+" VARCHAR(255), "
            +OPTC+" VARCHAR(255), "
            +OPTD+" VARCHAR(255), "
            +ANSWER+" VARCHAR(255));";

    private static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

    private Context context;

    TriviaQuizHelper(Context context) {
        // Null cursor factory means the default cursors are used; the database file is only
        // created or opened on the first getWritableDatabase call.
        super(context,DB_NAME,null,DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, and again from onUpgrade after the
        // drop.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both version arguments are ignored: any upgrade, for example from 2 to 3, drops the
        // table with all its rows and recreates it empty, so questions must be inserted again.
        db.execSQL(DROP_TABLE);
        onCreate(db);
    }

    /**
     * Nothing checks for existing rows, so each call appends another full copy of the 21 questions
     * under new _UID values.
     */
    void allQuestion() {
        ArrayList<TriviaQuestion> allQuestions = new ArrayList<>();

        // In each entry the last argument repeats one of the four options word for word, which is
        // how ANSWER marks the correct choice.
        allQuestions.add(new TriviaQuestion(" What is the name of fashion boutique owned by Ronaldo?","CR 7","MR 7","AP 9","WT 12","CR 7"));
        allQuestions.add(new TriviaQuestion("What is the height of Ronaldo?","1.67 meters","1.76 meters","1.87 meters","1.98 meters","1.87 meters"));
        allQuestions.add(new TriviaQuestion("What squad number did young Ronaldo wear at Sporting CP?","24","28","32","7","28"));
        allQuestions.add(new TriviaQuestion("Which famous figure is he said to be named after?","Ronnie Van Zant","Christian Dior","Ronaldinho","Ronald Reagan","Ronald Reagan"));
        allQuestions.add(new TriviaQuestion("Against which team did Ronaldo score his first ever goal for Manchester United?","Portsmouth","Chelsea","Arsenal","Bolton Wanderers","Portsmouth"));
        allQuestions.add(new TriviaQuestion("Ronaldo scored his first senior international goal in the opening game of Euro 2004, but who were Portugal playing?","Russia","Germany","Spain","Greece","Greece"));
        allQuestions.add(new TriviaQuestion("From which Madeiran club did Ronaldo join the Sporting youth academy at the age of 12?","CD Nacional","CS Maritimo","CF Uniao","Manchester United","CD Nacional"));
        allQuestions.add(new TriviaQuestion("How much did Manchester United pay to sign an 18-year-old Ronaldo in the summer of 2003?","9.94m Euros","12.24m Euros","15.54m Euros","60m Euros","12.24m Euros"));
        allQuestions.add(new TriviaQuestion("In what year was Ronaldo's son, nicknamed Cristianinho, born?","2008","2010","2012","2013","2010"));
        allQuestions.add(new TriviaQuestion("What squad number was Ronaldo assigned for his debut season at Real Madrid in 2009/10?","10","7","28","9","9"));
        allQuestions.add(new TriviaQuestion("When did Ronaldo win the Ballon d'Or for the first time?","2010","2007","2008","2009","2008"));
        allQuestions.add(new TriviaQuestion("In the 2006 FIFA World Cup qualification in the European zone how many goals did he score?","6","7","5","8","7"));
        allQuestions.add(new TriviaQuestion("Whose goalscoring record did Ronaldo break at Real Madrid in 2015?","Alfredo Di Stefano","Raul","Ronaldo","Puskas","Raul"));
        allQuestions.add(new TriviaQuestion("Which player's tackle forced Ronaldo off on a stretcher in the Euro 2016 final?","Paul Pogba","Olivier Giroud","Dimitri Payet","Patrice Evra","Dimitri Payet"));
        allQuestions.add(new TriviaQuestion("Where was Ronaldo born, on 5 February 1985?","Lisbon","Madeira","Porto","Madrid","Madeira"));
        allQuestions.add(new TriviaQuestion("Ronaldo made his debut for Manchester United in a 4-0 win against which club?","Portsmouth","Chelsea","Arsenal","Bolton Wanderers","Bolton Wanderers"));
        allQuestions.add(new TriviaQuestion("How did Ronaldo score his first Manchester United goal?","Penalty","Header","Volley","Freekick","Freekick"));
        allQuestions.add(new TriviaQuestion("In 2006, Ronaldo scored his 50th goal against which club which was decisive for Manchester United to win the Premiership crown?","Manchester City","Arsenal","Liverpool","Chelsea","Manchester City"));
        allQuestions.add(new TriviaQuestion("How many times Ronaldo has won the Champions League?","5","4","6","2","5"));
        allQuestions.add(new TriviaQuestion("How many years did Ronaldo play for Andorinha?","5","4","1","2","2"));
        allQuestions.add(new TriviaQuestion("What was the job of Ronaldo's father when he was born?","Engineer","Municipal Gardener","Cook","Farmer","Municipal Gardener"));


        addAllQuestions(allQuestions);

    }

    /**
     * Does the inserts inside one transaction, so the batch is committed together instead of one
     * commit per row.
     */
    private void addAllQuestions(ArrayList<TriviaQuestion> allQuestions) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {
            // One ContentValues is reused for every row; this works because each pass overwrites
            // all six keys before insert reads them.
            ContentValues cv = new ContentValues();
            for(TriviaQuestion question:allQuestions) {
                cv.put(QUESTION, question.getQuestion());
                cv.put(OPTA, question.getOptA());
                cv.put(OPTB, question.getOptB());
                cv.put(OPTC, question.getOptC());
                cv.put(OPTD, question.getOptD());
                cv.put(ANSWER, question.getAnswer());
                sqLiteDatabase.insert(TABLE_NAME,null,cv);
            }
            // Marks the commit. If an insert throws before this line, endTransaction in finally
            // rolls back every row of the batch.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            // Closes the connection after each batch, so the next call opens it again.
            sqLiteDatabase.close();
        }
    }

    /*
    Return List of all the questions in the trivia
     */
    List<TriviaQuestion> getAllOfTheQuestions() {
        List<TriviaQuestion> questionList = new ArrayList<>();

        // A writable handle and a transaction are used even though the method only reads.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        // No selection and no ordering are given, so all rows come back in whatever order SQLite
        // returns them.
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,new String[] {UID,QUESTION,OPTA,OPTB,OPTC,OPTD,ANSWER},null,null,null,null,null);

        while (cursor.moveToNext()) {
            TriviaQuestion question = new TriviaQuestion();
            // Indexes 0 to 6 follow the projection array above, so changing that array requires
            // changing these reads too.
            question.setId(cursor.getInt(0));
            question.setQuestion(cursor.getString(1));
            question.setOptA(cursor.getString(2));
            question.setOptB(cursor.getString(3));
            question.setOptC(cursor.getString(4));
            question.setOptD(cursor.getString(5));
            question.setAnswer(cursor.getString(6));

            questionList.add(question);
        }

        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        cursor.close();
        // The cursor is closed before the database; on an empty table the loop never runs and the
        // list is empty.
        sqLiteDatabase.close();

        return questionList;
    }
}
