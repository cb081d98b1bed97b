package ir.melvono.quran;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ir.melvono.model.Verse;
import ir.melvono.util.ArabicNumbers;

/**
 * Runs the search off the UI thread. It fills resultLists and resultTitles side by side, adding one
 * title per non-empty list, then posts SearchResultsUiUpdate.
 */
class SearchRunnable implements Runnable {
    final SearchInAll activity;

    SearchRunnable(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Normalize Persian yeh and keheh to their Arabic forms
            this.activity.searchWord = this.activity.searchWord.replaceAll("\u06cc", "\u064a");
            this.activity.searchWord = this.activity.searchWord.replaceAll("\u06a9", "\u0643");
            this.activity.searchWord = ArabicNumbers.convert(this.activity.searchWord);
            // Bring the word to the AyehWithoutErab form: no vowel or Quranic marks, no tatweel, ٱ as ا
            this.activity.searchWord = this.activity.searchWord.replaceAll("[\u064b-\u065f\u0670\u06d6-\u06ed\u0640]", "").replace('\u0671', '\u0627').trim();
            // New lists on every run keep earlier results from carrying over.
            this.activity.resultLists = new ArrayList<>();
            this.activity.resultTitles = new ArrayList<>();
            if (this.activity.searchQuran == 1) {
                List<Verse> all = this.activity.database.searchAyahs(this.activity.searchWord);
                try {
                    for (int i = 0; i < all.size(); i++) {
                        // Only verses with a text without erab are highlighted. Both texts are split
                        // on single spaces and treated as aligned, so a word index in one marks
                        // the same word in the other. If the translation has fewer words, the
                        // index throws and the catch skips the remaining verses.
                        if (all.get(i).getTextWithoutErab().trim().length() >= 1) {
                            String[] s_word = all.get(i).getTranslation().split(" ");
                            String[] s_word_eng = all.get(i).getTextWithoutErab().split(" ");
                            for (int wordIndex = 0; wordIndex < s_word_eng.length; wordIndex++) {
                                // Case-insensitive substring match under English rules; for
                                // example, "rah" matches "Rahman".
                                if (s_word_eng[wordIndex].toLowerCase(new Locale("en")).indexOf(this.activity.searchWord.toLowerCase(new Locale("en"))) != -1) {
                                    this.activity.highlightedWords.add(wordIndex);
                                    s_word[wordIndex] = "<font color='red'>" + s_word[wordIndex] + "</font>";
                                }
                            }
                            String word = this.activity.joinWords(s_word);
                            all.get(i).setTranslation(word);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Lists are added only when non-empty, so index 0 of resultLists is not always the
                // Quran.
                if (all.size() > 0) {
                    this.activity.resultLists.add(all);
                    this.activity.resultTitles.add(this.activity.getResources().getString(R.string.quran) + "( " + all.size() + this.activity.getResources().getString(R.string.item) + " )");
                }
            }
            if (this.activity.searchTrans == 1 && this.activity.transIds.length() > 0) {
                // ids and names are comma lists paired by index, so names[i] titles the results
                // for ids[i].
                String[] ids = this.activity.transIds.split(",");
                String[] names = this.activity.transNames.split(",");
                for (int i = 0; i < ids.length; i++) {
                    List<Verse> tempArray = new ArrayList<>();
                    tempArray = this.activity.database.searchTranslations(this.activity.searchWord, ids[i]);
                    for (int j = 0; j < tempArray.size(); j++) {
                        String w = this.activity.searchWord.toLowerCase();
                        // Only the first case-insensitive match is wrapped. Slicing keeps the
                        // original casing. If a row lacks the word, wStart is -1 and substring
                        // throws; the outer catch then ends the search, and the lists found so far
                        // are shown.
                        int wStart = tempArray.get(j).getTranslation().toLowerCase().indexOf(w);
                        tempArray.get(j).setTranslation(tempArray.get(j).getTranslation().substring(0, wStart) + "<font color='red'>" + tempArray.get(j).getTranslation().substring(wStart, this.activity.searchWord.length() + wStart) + "</font>" + tempArray.get(j).getTranslation().substring(wStart + this.activity.searchWord.length()));
                    }
                    if (tempArray.size() > 0) {
                        this.activity.resultLists.add(tempArray);
                        this.activity.resultTitles.add(names[i] + "(" + tempArray.size() + ") \u0645\u0648\u0631\u062f");
                    }
                }
            }
            if (this.activity.searchTafsir == 1 && this.activity.tafsirIds.length() > 0) {
                String[] ids2 = this.activity.tafsirIds.split(",");
                String[] names2 = this.activity.tafsirNames.split(",");
                for (int i = 0; i < ids2.length; i++) {
                    List<Verse> allTemp = new ArrayList<>();
                    allTemp = this.activity.database.searchTafsirs(this.activity.searchWord, ids2[i]);
                    for (int j = 0; j < allTemp.size(); j++) {
                        // Tafsir highlighting is case-sensitive and wraps every occurrence, unlike
                        // the translation highlighting above.
                        allTemp.get(j).setTranslation(allTemp.get(j).getTranslation().replace(this.activity.searchWord, "<font color='red'>" + this.activity.searchWord + "</font>"));
                    }
                    if (allTemp.size() > 0) {
                        this.activity.resultLists.add(allTemp);
                        this.activity.resultTitles.add(names2[i] + "(" + allTemp.size() + ") " + this.activity.getResources().getString(R.string.item));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posted also when something above throws, so the loading view is always hidden.
            this.activity.runOnUiThread(new SearchResultsUiUpdate(this));
        }
    }
}
