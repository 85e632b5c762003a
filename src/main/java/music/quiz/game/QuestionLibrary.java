/*
 * Supplies the quiz content as a fixed table of 47 rows of four artist names. In each row the
 * right answer is in column 0 and three wrong choices follow. QuizActivity reads a row through
 * getChoice by its 0-based question index and shuffles the four names onto its buttons. The row
 * index also names that question's song clip, so row order must match the raw audio files.
 */
package music.quiz.game;

/**
 * Rows are read only by index. Some names carry a trailing space, which stays part of the string
 * and so appears on the button.
 */
public class QuestionLibrary {
    // each row: the right answer first, then three wrong choices
    private String mChoices[][]={
            {"50 Cent",   "2pac", "Snoop Dogg","Akon"},
            {"Beyoncé","Whitney Houston", "Celine Dion", "Jessie J"},
            {"Adele","Celine Dion", "Madonna", "Shakira"},
            {"Alicia Keys","Aretha Franklin", "Ellie Goulding", "Madonna"},
            {"Ellie Goulding",    "Adele", "Kelly Clarkson", "Avril Lavigne"},
            {"Aretha Franklin",   "Christina Aguilera", "Whitney Houston", "Adele"},
            {"Avril Lavigne",     "Evanescence", "Toni Braxton", "Aretha Franklin"},
            {"Bruno Mars",     "Luis Fonsi", "Ed Sheeran", "Akon"},
            {"Avicii",     "Oran a Cloiche", "Darrell Scott", "Richard Marx"},
            {"Celine Dion",     "Whitney Houston", "Toni Braxton", "Christina Perri "},
            {"Evanescence",     "Avril Lavigne", "Paramore","Inna"},
            {"Lorde",     "Inna", "Ray Charles","Toni Braxton"},
            {"Richard Marx",     "Bryan Adams", "Bon Jovi","Phil Collins"},
            {"Whitney Houston",     "Toni Braxton", "Avril Lavigne","Celine Dion"},
            {"Shontelle",     "Rihanna ", "Shakira","Adele"},
            {"Gloria Estefan",     "Rihanna", "Hoy ","Ke$ha"},
            {"OneRepublic", "Kodaline ", "The Lumineers","Nelly"},
            {"Nelly","Akon", "Pitbull","50 Cent"},
            {"Madonna",        "Bonnie Tyler", "Cyndi Lauper","Jessie J"},
            {"Kelly Clarkson", "Ke$ha", "Jessie J","Madonna"},
            {"John Legend",        "Rixton ", "Passenger","Avicii"},
            {"Inna",        "Lorde", "Era Istrefi","Shakira"},
            {"Richard Marx",        "Coldplay ", "Bon Jovi","Akon"},
            {"Christina Aguilera",        "Kelly Clarkson", "Evanescence","Ke$ha"},
            {"Pitbull",        "Akon", "Don Omar","50 cent"},
            {"Ray Charles",        "Frank Sinatra", "Percy Sledge","stevie wonder"},
            {"Akon",        "Pitbull", "Don Omar","Avicii"},
            {"Avril Lavigne","Madonna ", "Lorde ","Alicia Keys"},
            {"Bon Jovi",        "Hoobastank ", "Nelly ","Akon"},
            {"Bonnie Tyler","Cyndi Lauper", "Toni Braxton ","Aqua"},
            {"Bryan Adams",        "Richard Marx", "Extreme","Coldplay"},
            {"Coldplay ",        "Avicii ", "Oran a Cloiche","Richard Marx"},
            {"Cyndi Lauper",        "Céline Dion", "Madonna","Beyoncé"},
            {"Eminem",        "Luis Fonsi", "Pitbull","Bon Jovi"},
            {"Era Istrefi",        "Shakira", "Beyoncé","Inna"},
            {"Jessie J",        "Toni Braxton", "Cyndi Lauper ","Aqua"},
            {"Ke$ha ",        "Paramore", "Rihanna","Toni Braxton"},
            {"Kodaline ",        "James Arthur ", "James Bay","The Lumineers"},
            {"Mariah Carey",        "Avril Lavigne", "Madonna","Inna"},
            {"Paramore",        "Beyoncé", "Madonna","Kodaline"},
            {"Rihanna",        "Shakira", "Madonna","Hoy"},
            {"Rixton",        "James Bay", "Ariana Grande","Sam Smith"},
            {"Shakira",        "Rihanna", "Hoy","Ke$ha"},
            {"The Calling ",        "Backstreet Boys", "Savage Garden","Extreme "},
            {"The Lumineers",        "Kodaline", "James Bay","James Arthur "},
            {"The Pussycat Dolls",        "Christina Aguilera", "Spice Girls","Beyoncé "},
            {"Toni Braxton",        "Lorde", "Jessie J","Kodaline"}
    };



    /**
     * Returns the entry at row 0–46 and column 0–3 with no bounds check. Any other index throws
     * ArrayIndexOutOfBoundsException. For example, getChoice(0, 0) gives "50 Cent", the right
     * answer of the first question, and getChoice(0, 3) gives "Akon", one of its wrong choices.
     */
    public String getChoice(int row, int column){
        // The caller gets the same String object as the table holds, so an exact comparison
        // against a button set from it matches character for character.
        return mChoices[row][column];
    }

}
