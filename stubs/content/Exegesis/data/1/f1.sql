-- Demo tafsir (sample text, not a tafsir): the pages quran.sql bundles as tafsir 1, VolumePageID 1..4.
CREATE TABLE content (VolumePageID INTEGER, VolumeNo INTEGER, PageNo INTEGER, Text TEXT);
CREATE TABLE ayahaddress (SuyaID INTEGER, StartPageID INTEGER, EndPageID INTEGER);
INSERT INTO content (VolumePageID,VolumeNo,PageNo,Text) VALUES
(1,1,1,'<p><b>Demo tafsir page</b> - Al-Fatihah 1:1-7 (sample text, not a tafsir).</p><p>بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ</p><p>In the name of Allah, the Entirely Merciful, the Especially Merciful</p>'),
(2,2,1,'<p><b>Demo tafsir page</b> - Al-Ikhlas 112:1-4 (sample text, not a tafsir).</p><p>قُلۡ هُوَ ٱللَّهُ أَحَدٌ</p><p>Say, "He is Allah, [who is] One</p>'),
(3,2,2,'<p><b>Demo tafsir page</b> - Al-Falaq 113:1-5 (sample text, not a tafsir).</p><p>قُلۡ أَعُوذُ بِرَبِّ ٱلۡفَلَقِ</p><p>Say, "I seek refuge in the Lord of daybreak</p>'),
(4,2,3,'<p><b>Demo tafsir page</b> - An-Nas 114:1-6 (sample text, not a tafsir).</p><p>قُلۡ أَعُوذُ بِرَبِّ ٱلنَّاسِ</p><p>Say, "I seek refuge in the Lord of mankind</p>');
INSERT INTO ayahaddress (SuyaID,StartPageID,EndPageID) VALUES
(1,1,1),
(6222,2,2),
(6226,3,3),
(6231,4,4);
