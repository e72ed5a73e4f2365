/*
 * Builds and hands out a fixed bank of domino puzzles. The private constructor fills base with
 * TestDomino entries. Each entry is made from a dom list, a four-entry rep list, an int and text
 * looked up through the static Context ct, so setContext must run before the first getInstance
 * call. getInstance lazily creates one shared BaseTest. getRandomTest draws entries and removes
 * them, getTest reads by index without changing anything, and getTest2 walks the list from a
 * cursor. raz replaces the shared instance with a freshly built one, which brings back every
 * removed entry.
 */
package com.renronor.domino;

import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.Random;

/**
 * Mutable state lives in two places: the static instance and ct, shared by every caller, and the
 * per-object base list and test cursor, which the draw methods consume.
 */
public class BaseTest {

    /**
     * Shared object returned by getInstance; null until the first getInstance call, and swapped
     * for a newly built BaseTest by each raz call.
     */
    static BaseTest instance;
    /**
     * Read only while a BaseTest is being built, for every getResources().getString lookup; if it
     * is still null when the constructor runs, the first lookup throws NullPointerException.
     */
    static Context ct;
    /**
     * Puzzle list kept in insertion order, so an entry's index is the order in which the
     * constructor appended it; getRandomTest removes from it, which shifts the indices that
     * getTest and getTest2 see.
     */
    LinkedList<TestDomino> base = new LinkedList<>();
    /**
     * Cursor for getTest2, starting at index 30 of the 56 entries the constructor appends; it only
     * moves forward, and a BaseTest built by raz starts it at 30 again.
     */
    int test = 30;

    /**
     * Private, so objects come only from getInstance or raz. Each block below fills the scratch
     * lists dom and rep, passes clones of them to a new TestDomino appended to base, then clears
     * both for the next block. The append order fixes each entry's index: the first block is index
     * 0 and the last is index 55.
     */
    private BaseTest() {

        // Replaces the list made by the field initializer, so every construction starts from an
        // empty base.
        base = new LinkedList<>();
        // Scratch list reused by every block; its contents reach a TestDomino only through clone,
        // so clearing it afterwards leaves built entries intact.
        LinkedList<Domino> dom = new LinkedList<>();
        // Scratch list for the four dominoes each block passes as the fifth TestDomino argument,
        // reused and cleared the same way as dom.
        LinkedList<Domino> rep = new LinkedList<>();


        // Every dom list built in this constructor holds exactly one Domino(7, 7). Its position
        // differs between blocks: last here, and fifth, fourth or third in some later blocks.
        dom.add(new Domino(0, 3));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(2, 5));
        dom.add(new Domino(6, 2));
        dom.add(new Domino(0, 3));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(5, 2));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(6, 4));
        rep.add(new Domino(2, 1));
        // The cast is unchecked because LinkedList.clone returns Object. The clone is a shallow
        // copy, so the TestDomino gets its own list object holding the same Domino objects, and
        // the clear calls below do not empty it. The final int stays between 1 and 4 in all 56
        // entries.
        base.add(new TestDomino("double", ct.getResources().getString(R.string.suite1), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        // Clearing is required before the next block: the same two lists are reused, so without it
        // the next puzzle's dom and rep would start with this puzzle's dominoes.
        dom.clear();
        rep.clear();

        dom.add(new Domino(6, 6));
        dom.add(new Domino(0, 5));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(0, 0));
        dom.add(new Domino(1, 6));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(2, 2));
        rep.add(new Domino(4, 1));
        rep.add(new Domino(6, 6));
        rep.add(new Domino(2, 5));
        // Index 1 in base; the second text argument comes from a string resource, so its wording
        // follows the device locale at construction time.
        base.add(new TestDomino("double", ct.getResources().getString(R.string.rep2), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        dom.add(new Domino(0, 3));
        dom.add(new Domino(5, 1));
        dom.add(new Domino(3, 6));
        dom.add(new Domino(4, 1));
        dom.add(new Domino(2, 6));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(4, 2));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(0, 4));
        rep.add(new Domino(6, 3));
        base.add(new TestDomino("double", ct.getResources().getString(R.string.rep3), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();


        // Domino(7, 7) is fifth of six in this dom list rather than last.
        dom.add(new Domino(0, 3));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(2, 5));
        dom.add(new Domino(3, 0));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(5, 2));
        //SYMETRIE AXIALE

        rep.add(new Domino(4, 1));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(5, 0));
        rep.add(new Domino(3, 0));
        // Index 3. The category text is spelled differently across the symmetry entries
        // ("symetrie", "symétrie axiale", "symétrie"), and each string is stored exactly as given
        // here.
        base.add(new TestDomino("double", ct.getResources().getString(R.string.symetrieaxiale), "symetrie", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();

        // The first five dominoes raise both halves by one each step: (1,2), (2,3), (3,4), (4,5),
        // (5,6).
        dom.add(new Domino(1, 2));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(3, 4));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(5, 6));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(6, 0));
        rep.add(new Domino(6, 6));
        rep.add(new Domino(2, 3));
        rep.add(new Domino(3, 4));
        //suite



        base.add(new TestDomino("double", ct.getResources().getString(R.string.suite1), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        // Nine dom entries: every "triple" entry uses nine, except the three multipar2 entries
        // further down, which pass six.
        dom.add(new Domino(1, 0));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(5, 3));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(5, 6));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(1, 2));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(5, 0));
        rep.add(new Domino(3, 4));
        rep.add(new Domino(1, 1));
        rep.add(new Domino(2, 5));
        //addition horizontale

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.sommehori), "addition horizontale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        dom.add(new Domino(1, 0));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(3, 4));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(6, 5));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(4, 3));
        rep.add(new Domino(5, 5));
        rep.add(new Domino(0, 0));
        rep.add(new Domino(6, 6));
        //addition verticale

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.additionverti), "addition verticale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();

        // A "ligne" entry where Domino(7, 7) sits fourth of six.
        dom.add(new Domino(2, 5));
        dom.add(new Domino(4, 6));
        dom.add(new Domino(6, 0));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(3, 2));
        dom.add(new Domino(5, 3));



        rep.add(new Domino(1, 0));
        rep.add(new Domino(2, 3));
        rep.add(new Domino(1, 1));
        rep.add(new Domino(6, 1));
        //suite
        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.rep7), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();

        // The two entries after Domino(7, 7), (4,5) and (5,5), repeat the two before (3,5) in
        // reverse order.
        dom.add(new Domino(5, 5));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(3, 5));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(5, 5));



        rep.add(new Domino(3, 5));
        rep.add(new Domino(5, 5));
        rep.add(new Domino(2, 5));
        rep.add(new Domino(6, 1));
        //symétrie axiale
        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.symetrieaxiale), "symétrie axiale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();

        // One of the two "etoile6" entries; both pass six dom dominoes, with Domino(7, 7) fourth
        // here and third in the next entry.
        dom.add(new Domino(6, 2));
        dom.add(new Domino(2, 6));
        dom.add(new Domino(5, 2));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(2, 4));



        rep.add(new Domino(3, 5));
        rep.add(new Domino(4, 3));
        rep.add(new Domino(5, 2));
        rep.add(new Domino(2, 5));
        //symetrie axiale
        base.add(new TestDomino("etoile6", ct.getResources().getString(R.string.symetrieaxiale), "symétrie axiale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        dom.add(new Domino(3, 4));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(1, 2));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(2, 4));



        rep.add(new Domino(3, 5));
        rep.add(new Domino(4, 3));
        rep.add(new Domino(2, 1));
        rep.add(new Domino(2, 5));

        base.add(new TestDomino("etoile6", ct.getResources().getString(R.string.symetrieaxiale), "symétrie axiale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();



        // Domino(7, 7) is eighth of nine here, so a trailing (2,1) follows it.
        dom.add(new Domino(1, 2));
        dom.add(new Domino(5, 2));
        dom.add(new Domino(4, 0));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(3, 4));
        dom.add(new Domino(1, 0));
        dom.add(new Domino(1, 5));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(2, 1));



        rep.add(new Domino(3, 6));
        rep.add(new Domino(2, 4));
        rep.add(new Domino(5, 1));
        rep.add(new Domino(2, 6));

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.additioncentrale), "addition", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        dom.add(new Domino(4, 2));
        dom.add(new Domino(0, 2));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(3, 3));
        dom.add(new Domino(1, 2));
        dom.add(new Domino(3, 6));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(7, 7));



        rep.add(new Domino(3, 6));
        rep.add(new Domino(2, 6));
        rep.add(new Domino(5, 1));
        rep.add(new Domino(4, 5));

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.multiplicationhori), "multiplication", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();

        dom.add(new Domino(1, 2));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(6, 5));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(7, 7));



        rep.add(new Domino(3, 6));
        rep.add(new Domino(0, 5));
        rep.add(new Domino(3, 4));
        rep.add(new Domino(4, 2));

        // Index 13 and the only entry that uses the "echelle3" tag.
        base.add(new TestDomino("echelle3", ct.getResources().getString(R.string.rep8), "addition", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();



        // First of the five "serpent7" entries; every one of them passes seven dom dominoes, with
        // Domino(7, 7) last.
        dom.add(new Domino(1, 2));
        dom.add(new Domino(3, 4));
        dom.add(new Domino(5, 6));
        dom.add(new Domino(0, 1));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(5, 4));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(0, 6));
        rep.add(new Domino(6, 0));
        rep.add(new Domino(5, 6));
        rep.add(new Domino(6, 5));

        base.add(new TestDomino("serpent7", ct.getResources().getString(R.string.suite1), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();

        dom.add(new Domino(1, 2));
        dom.add(new Domino(3, 2));
        dom.add(new Domino(5, 2));
        dom.add(new Domino(0, 2));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(0, 6));
        rep.add(new Domino(2, 5));
        rep.add(new Domino(2, 6));
        rep.add(new Domino(6, 5));

        base.add(new TestDomino("serpent7", ct.getResources().getString(R.string.rep9), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();

        dom.add(new Domino(1, 0));
        dom.add(new Domino(6, 5));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(0, 6));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(6, 0));
        rep.add(new Domino(2, 4));
        rep.add(new Domino(1, 2));
        rep.add(new Domino(2, 3));

        base.add(new TestDomino("serpent7", ct.getResources().getString(R.string.suitedecroissante1), "suite decroissante", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        // Three "suite croisée" entries follow. Two share the suitecroisedecroissantecroissante
        // string, and the middle one uses suitecroisedecroissante.
        dom.add(new Domino(1, 5));
        dom.add(new Domino(6, 2));
        dom.add(new Domino(3, 0));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(5, 2));
        dom.add(new Domino(3, 6));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(6, 0));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(0, 4));
        rep.add(new Domino(4, 0));

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.suitecroisedecroissantecroissante), "suite croisée", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();

        dom.add(new Domino(2, 6));
        dom.add(new Domino(5, 1));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(3, 6));
        dom.add(new Domino(5, 2));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(4, 0));
        rep.add(new Domino(3, 0));
        rep.add(new Domino(2, 5));
        rep.add(new Domino(2, 3));

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.suitecroisedecroissante), "suite croisée", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();

        dom.add(new Domino(2, 6));
        dom.add(new Domino(5, 3));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(3, 5));
        dom.add(new Domino(6, 2));
        dom.add(new Domino(1, 0));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(5, 2));
        rep.add(new Domino(6, 0));
        rep.add(new Domino(4, 1));
        rep.add(new Domino(1, 0));

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.suitecroisedecroissantecroissante), "suite croisée", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        dom.add(new Domino(2, 4));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(0, 2));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(5, 1));
        dom.add(new Domino(4, 1));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(2, 2));
        rep.add(new Domino(3, 2));
        rep.add(new Domino(1, 2));
        rep.add(new Domino(4, 0));

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.sommehori), "addition horizontale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();

        dom.add(new Domino(1, 3));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(2, 6));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(0, 1));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(1, 0));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(5, 4));
        rep.add(new Domino(5, 2));
        rep.add(new Domino(0, 1));
        rep.add(new Domino(3, 4));

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.sommehori), "addition horizontale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();


        dom.add(new Domino(1, 0));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(5, 3));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(5, 6));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(1, 2));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(5, 0));
        rep.add(new Domino(3, 4));
        rep.add(new Domino(1, 1));
        rep.add(new Domino(2, 5));
        //addition horizontale

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.sommehori), "addition horizontale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();


        dom.add(new Domino(2, 1));
        dom.add(new Domino(0, 3));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(0, 1));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(4, 3));
        rep.add(new Domino(4, 2));
        rep.add(new Domino(3, 3));
        rep.add(new Domino(3, 2));
        //addition verticale

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.additionverti), "addition verticale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();


        dom.add(new Domino(0, 0));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(4, 1));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(1, 2));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(1, 0));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(5, 3));
        rep.add(new Domino(5, 5));
        rep.add(new Domino(4, 3));
        rep.add(new Domino(1, 1));
        //addition verticale

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.additionverti), "addition verticale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();

        // dom holds three distinct dominoes before Domino(7, 7): (4,3) and (1,1) three times each,
        // and (4,4) twice. The two répartition blocks after this one follow the same
        // two-three-three pattern with other values.
        dom.add(new Domino(4, 4));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(1, 1));
        rep.add(new Domino(5, 5));
        rep.add(new Domino(3, 4));
        rep.add(new Domino(4, 4));
        //repartition

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.repartition), "répartition", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        dom.add(new Domino(4, 4));
        dom.add(new Domino(5, 5));
        dom.add(new Domino(6, 6));
        dom.add(new Domino(6, 6));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(5, 5));
        dom.add(new Domino(5, 5));
        dom.add(new Domino(6, 6));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(0, 0));
        rep.add(new Domino(4, 4));
        rep.add(new Domino(3, 4));
        rep.add(new Domino(6, 6));
        //repartition

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.repartition), "répartition", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();

        dom.add(new Domino(0, 0));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(0, 0));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(4, 4));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(0, 0));
        rep.add(new Domino(6, 5));
        rep.add(new Domino(1, 2));
        rep.add(new Domino(4, 4));
        //repartition

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.repartition), "répartition", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        // Left halves run 4, 5, 6, 0, 1 while right halves run 1 through 5.
        dom.add(new Domino(4, 1));
        dom.add(new Domino(5, 2));
        dom.add(new Domino(6, 3));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(1, 5));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(1, 0));
        rep.add(new Domino(2, 0));
        rep.add(new Domino(2, 1));
        rep.add(new Domino(2, 6));
        //suite
        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.suite1), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        // All right halves are 5, and the left halves go from 2 to 6 in order.
        dom.add(new Domino(2, 5));
        dom.add(new Domino(3, 5));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(5, 5));
        dom.add(new Domino(6, 5));
        dom.add(new Domino(7, 7));



        rep.add(new Domino(0, 0));
        rep.add(new Domino(0, 5));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(1, 1));
        //suite

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.rep11), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();

        // Left halves run 4, 5, 6, 0, 1 while right halves fall from 5 to 1.
        dom.add(new Domino(4, 5));
        dom.add(new Domino(5, 4));
        dom.add(new Domino(6, 3));
        dom.add(new Domino(0, 2));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(7, 7));



        rep.add(new Domino(1, 0));
        rep.add(new Domino(2, 1));
        rep.add(new Domino(2, 0));
        rep.add(new Domino(1, 1));
        //suite

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.rep12), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();

        // (4,6), (6,0), (6,0), (4,6) read the same forwards and backwards.
        dom.add(new Domino(2, 5));
        dom.add(new Domino(4, 6));
        dom.add(new Domino(6, 0));
        dom.add(new Domino(6, 0));
        dom.add(new Domino(4, 6));
        dom.add(new Domino(7, 7));



        rep.add(new Domino(1, 1));
        rep.add(new Domino(4, 3));
        rep.add(new Domino(5, 0));
        rep.add(new Domino(2, 5));
        //symetrie

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.symetrieaxiale), "symétrie", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();

        //symetrie

        dom.add(new Domino(5, 5));
        dom.add(new Domino(6, 6));
        dom.add(new Domino(0, 0));
        dom.add(new Domino(0, 0));
        dom.add(new Domino(6, 6));
        dom.add(new Domino(7, 7));



        rep.add(new Domino(5, 5));
        rep.add(new Domino(6, 6));
        rep.add(new Domino(0, 0));
        rep.add(new Domino(2, 2));


        //symetrie

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.symetrieaxiale), "symétrie", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();



        // Smallest dom list: four entries, as in all three "etoile4" entries.
        dom.add(new Domino(5, 5));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(7, 7));



        rep.add(new Domino(5, 5));
        rep.add(new Domino(2, 2));
        rep.add(new Domino(1, 0));
        rep.add(new Domino(4, 2));


        //symetrie
        base.add(new TestDomino("etoile4", ct.getResources().getString(R.string.symetrieaxiale), "symétrie", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        //suite
        dom.add(new Domino(1, 5));
        dom.add(new Domino(2, 6));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(0, 3));




        rep.add(new Domino(2, 1));
        rep.add(new Domino(1, 5));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(4, 2));


        //suite
        base.add(new TestDomino("etoile4", ct.getResources().getString(R.string.suite1), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();


        //suite
        dom.add(new Domino(0, 1));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(3, 4));




        rep.add(new Domino(4, 5));
        rep.add(new Domino(4, 6));
        rep.add(new Domino(1, 1));
        rep.add(new Domino(3, 2));


        //suite
        base.add(new TestDomino("etoile4", ct.getResources().getString(R.string.rep14), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();






        //suite + identique
        dom.add(new Domino(3, 3));
        dom.add(new Domino(3, 4));
        dom.add(new Domino(3, 5));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(7, 7));




        rep.add(new Domino(3, 3));
        rep.add(new Domino(2, 2));
        rep.add(new Domino(3, 2));
        rep.add(new Domino(2, 4));


        //suite
        base.add(new TestDomino("double", ct.getResources().getString(R.string.rep13), "suite + identique", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();


        //symétrie
        dom.add(new Domino(3, 3));
        dom.add(new Domino(3, 4));
        dom.add(new Domino(3, 5));
        dom.add(new Domino(3, 3));
        dom.add(new Domino(4, 3));
        dom.add(new Domino(7, 7));




        rep.add(new Domino(5, 3));
        rep.add(new Domino(3, 3));
        rep.add(new Domino(3, 2));
        rep.add(new Domino(2, 4));


        base.add(new TestDomino("double", ct.getResources().getString(R.string.symetrieaxiale), "symétrie", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        dom.add(new Domino(3, 1));
        dom.add(new Domino(5, 2));
        dom.add(new Domino(0, 3));
        dom.add(new Domino(6, 5));
        dom.add(new Domino(1, 6));
        dom.add(new Domino(7, 7));




        rep.add(new Domino(3, 2));
        rep.add(new Domino(3, 0));
        rep.add(new Domino(4, 1));
        rep.add(new Domino(2, 4));


        //suite
        base.add(new TestDomino("double", ct.getResources().getString(R.string.rep14), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();

        //suite somme
        dom.add(new Domino(0, 1));
        dom.add(new Domino(2, 0));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(4, 0));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(5, 1));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(4, 3));
        rep.add(new Domino(6, 6));
        rep.add(new Domino(0, 2));
        rep.add(new Domino(2, 1));

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.suitesomme), "suite de somme", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        //multiplication par 2
        dom.add(new Domino(2, 1));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(4, 6));
        rep.add(new Domino(6, 6));
        rep.add(new Domino(4, 2));
        rep.add(new Domino(2, 6));

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.multipar2), "multiplication par deux", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();

        //multiplication par 2
        dom.add(new Domino(0, 1));
        dom.add(new Domino(0, 2));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(4, 6));
        rep.add(new Domino(2, 6));
        rep.add(new Domino(4, 2));
        rep.add(new Domino(2, 4));

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.multipar2), "multiplication par deux", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();

        //multiplication par 2
        dom.add(new Domino(2, 1));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(6, 2));
        dom.add(new Domino(5, 4));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(4, 6));
        rep.add(new Domino(2, 6));
        rep.add(new Domino(4, 2));
        rep.add(new Domino(2, 4));

        base.add(new TestDomino("triple", ct.getResources().getString(R.string.multipar2), "multiplication par deux", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        //suite croissante décroissante
        dom.add(new Domino(2, 1));
        dom.add(new Domino(0, 3));
        dom.add(new Domino(5, 5));
        dom.add(new Domino(3, 0));
        dom.add(new Domino(1, 2));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(4, 4));
        rep.add(new Domino(4, 6));
        rep.add(new Domino(6, 4));
        rep.add(new Domino(2, 6));

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.rep15), "suite croissante / décroissante", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();




        //suite décroissante / identique
        dom.add(new Domino(4, 4));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(5, 4));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(6, 4));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(5, 4));
        rep.add(new Domino(5, 6));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(3, 4));

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.rep17), "suite décroissante / pareil", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4));

        dom.clear();
        rep.clear();


        //suite décroissante / identique
        dom.add(new Domino(4, 4));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(5, 4));
        dom.add(new Domino(3, 4));
        dom.add(new Domino(4, 1));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(4, 6));
        rep.add(new Domino(1, 6));
        rep.add(new Domino(1, 4));
        rep.add(new Domino(3, 4));

        base.add(new TestDomino("serpent7", ct.getResources().getString(R.string.rep16), "suite décroissante / pareil", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();


        //inversion

        dom.add(new Domino(4, 2));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(0, 1));
        dom.add(new Domino(1, 0));
        dom.add(new Domino(3, 1));
        dom.add(new Domino(7, 7));





        rep.add(new Domino(2, 4));
        rep.add(new Domino(1, 3));
        rep.add(new Domino(2, 2));
        rep.add(new Domino(3, 1));

        base.add(new TestDomino("ligne", ct.getResources().getString(R.string.rep18), "inversion", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2));

        dom.clear();
        rep.clear();


        //addition triple + 90
        dom.add(new Domino(5, 3));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(0, 6));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(0, 1));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(2, 0));
        dom.add(new Domino(7, 7));





        // Only the rep dominoes of the six "lignecouchetriple" entries get a third constructor
        // argument, 90 in every case, and only those entries pass a trailing true to TestDomino.
        rep.add(new Domino(0, 5,90));
        rep.add(new Domino(3, 3,90));
        rep.add(new Domino(1, 3,90));
        rep.add(new Domino(2, 2,90));

        base.add(new TestDomino("lignecouchetriple", ct.getResources().getString(R.string.rep19), " somme", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1,true));

        dom.clear();
        rep.clear();


        //addition verticale + 90
        dom.add(new Domino(1, 2));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(2, 1));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(3, 3));
        dom.add(new Domino(6, 6));


        rep.add(new Domino(4, 4,90));
        rep.add(new Domino(0, 2,90));
        rep.add(new Domino(4, 2,90));
        rep.add(new Domino(2, 4,90));
        base.add(new TestDomino("lignecouchetriple", ct.getResources().getString(R.string.additionverti), "addition verticale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3,true));

        dom.clear();
        rep.clear();

        //répartition demis domino a gauche *3
        dom.add(new Domino(2, 1));
        dom.add(new Domino(6, 3));
        dom.add(new Domino(0, 2));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(3, 3));


        rep.add(new Domino(6, 6,90));
        rep.add(new Domino(2, 0,90));
        rep.add(new Domino(0, 3,90));
        rep.add(new Domino(0, 6,90));
        base.add(new TestDomino("lignecouchetriple", ct.getResources().getString(R.string.rep20), " domino de gauche * 3", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 4,true));

        dom.clear();
        rep.clear();


        //addition verticale + 90
        dom.add(new Domino(1, 3));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(0, 0));
        dom.add(new Domino(3, 2));
        dom.add(new Domino(3, 2));
        dom.add(new Domino(2, 2));
        dom.add(new Domino(4, 5));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(0, 6,90));
        rep.add(new Domino(2, 2,90));
        rep.add(new Domino(4, 1,90));
        rep.add(new Domino(2, 3,90));
        base.add(new TestDomino("lignecouchetriple", ct.getResources().getString(R.string.additionverti), " addition verticale", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2,true));

        dom.clear();
        rep.clear();


        //repartition + 90
        dom.add(new Domino(0, 4));
        dom.add(new Domino(2, 5));
        dom.add(new Domino(3, 1));
        dom.add(new Domino(3, 1));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(2, 5));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(3, 1));
        dom.add(new Domino(0, 4));


        rep.add(new Domino(2, 5,90));
        rep.add(new Domino(2, 2,90));
        rep.add(new Domino(0, 4,90));
        rep.add(new Domino(5, 2,90));
        base.add(new TestDomino("lignecouchetriple", ct.getResources().getString(R.string.repartition), " r\u00e9partition", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1,true));

        dom.clear();
        rep.clear();


        // Both halves of the first three dominoes rise by one each step: (0,1), (1,2), (2,3).
        dom.add(new Domino(0, 1));
        dom.add(new Domino(1, 2));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(6, 4));
        dom.add(new Domino(0, 5));
        dom.add(new Domino(1, 6));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(2, 4));
        dom.add(new Domino(7, 7));


        rep.add(new Domino(2, 5,90));
        rep.add(new Domino(3, 5,90));
        rep.add(new Domino(6, 4,90));
        rep.add(new Domino(5, 2,90));
        base.add(new TestDomino("lignecouchetriple", ct.getResources().getString(R.string.rep21), " r\u00e9partition", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 2,true));

        dom.clear();
        rep.clear();


        // Eight dom entries for a "double" entry, with Domino(7, 7) last.
        dom.add(new Domino(1, 2));
        dom.add(new Domino(3, 6));
        dom.add(new Domino(5, 3));
        dom.add(new Domino(0, 0));
        dom.add(new Domino(4, 2));
        dom.add(new Domino(6, 6));
        dom.add(new Domino(1, 3));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(4, 2));
        rep.add(new Domino(2, 4));
        rep.add(new Domino(3, 0));
        rep.add(new Domino(1, 1));
        base.add(new TestDomino("double", ct.getResources().getString(R.string.suite1), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 3));

        dom.clear();
        rep.clear();


        // Largest dom list, twelve entries, with Domino(7, 7) ninth; the category text is "suite"
        // although the resource string is repartition.
        dom.add(new Domino(6, 6));
        dom.add(new Domino(3, 5));
        dom.add(new Domino(0, 4));
        dom.add(new Domino(6, 5));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(2, 6));
        dom.add(new Domino(2, 6));
        dom.add(new Domino(6, 6));
        dom.add(new Domino(7, 7));
        dom.add(new Domino(3, 5));
        dom.add(new Domino(1, 4));
        dom.add(new Domino(0, 4));

        rep.add(new Domino(6, 5));
        rep.add(new Domino(4, 4));
        rep.add(new Domino(3, 5));
        rep.add(new Domino(1, 1));

        base.add(new TestDomino("double", ct.getResources().getString(R.string.repartition), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();



        // Index 55, the last entry appended and the fifth "serpent7" entry.
        dom.add(new Domino(1, 0));
        dom.add(new Domino(1, 1));
        dom.add(new Domino(0, 3));
        dom.add(new Domino(3, 1));
        dom.add(new Domino(2, 3));
        dom.add(new Domino(5, 1));
        dom.add(new Domino(7, 7));

        rep.add(new Domino(4, 3));
        rep.add(new Domino(2, 1));
        rep.add(new Domino(2, 4));
        rep.add(new Domino(3, 3));
        base.add(new TestDomino("serpent7", ct.getResources().getString(R.string.suitesomme), "suite", (LinkedList<Domino>) dom.clone(), (LinkedList<Domino>) rep.clone(), 1));

        dom.clear();
        rep.clear();



    }

    /**
     * Lazy creation: the first call builds the whole list through ct, and later calls return the
     * same object until raz replaces it. Calling it before setContext makes the constructor's
     * first getString call throw on the null ct.
     */
    public static BaseTest getInstance() {
        if (instance == null) {

            // Runs the full constructor: 56 TestDomino entries and their resource lookups.
            instance = new BaseTest();
        }
        return instance;
    }

    /**
     * Sets the static instance to a newly built BaseTest with all 56 entries and test back at 30.
     * The object raz is called on keeps its own list and cursor, so callers must fetch the new one
     * through getInstance. It runs the constructor, so ct must be set.
     */
    public void raz() {
        instance = new BaseTest();
    }
    /**
     * Stores the Context used for resource string lookups. Entries already built keep their text;
     * the new context applies only to the next construction, from getInstance on a null instance
     * or from raz.
     */
    public static void setContext(Context context){
        ct = context;
    }

    /**
     * Returns entries in list order starting at index 30: the first call reads base.get(30), the
     * second base.get(31), and so on. It removes nothing. It reads base as it stands, so removals
     * by getRandomTest shift what each index returns. With all 56 entries the 26th call returns
     * index 55, and the 27th asks for index 56 and throws IndexOutOfBoundsException.
     */
    public TestDomino getTest2() {
        Random generateur = new Random();

        int entest =2;
        int i = generateur.nextInt(entest);
        Log.d("gege", "taille base" + base.size() + "test numéro" + i);


        // The read happens before the increment, so the first call uses 30 and leaves test at 31.
        TestDomino tmp = base.get(test);
        test++;

        if (base.size()==base.size()-entest);

        return tmp;
    }
    /**
     * Reads by index with no removal and no cursor change. position must be 0 to base.size() - 1,
     * or LinkedList.get throws IndexOutOfBoundsException. The lookup walks the linked list, so its
     * cost grows with position.
     */
    public TestDomino getTest(int position){

       return base.get(position);
    }

    /**
     * Draws without replacement: it picks a uniformly random index among the current entries,
     * returns that entry and removes it, so the same TestDomino object is not returned twice while
     * more than one remains. Starting from 56 entries, 55 calls shrink the list to one, and that
     * last entry is returned on every later call until raz rebuilds the list.
     */
    public TestDomino getRandomTest() {



        Random generateur = new Random();

        int entest =0;
        // With entest 0 the bound is base.size() and the shift below adds nothing, so with 56
        // entries i falls in 0 to 55. Random.nextInt throws on a bound of 0, but base never
        // empties here because the last entry is kept.
        int i = generateur.nextInt(base.size()-entest);
        i+=entest;
        Log.d("gege", "taille base" + base.size() + "test numéro" + i);


        // Fetched before removal, so the returned object is the drawn entry even though remove(i)
        // then shifts every later entry down by one index.
        TestDomino tmp = base.get(i);
        // the last remaining test is never removed
        if (base.size() != 1)
        base.remove(i);
        return tmp;
    }
}
