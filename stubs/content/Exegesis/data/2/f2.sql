-- Demo tafsir 2 (sample text, not a tafsir): pages VolumePageID 5..8 (tafsir 1 uses 1..4).
CREATE TABLE content (VolumePageID INTEGER, VolumeNo INTEGER, PageNo INTEGER, Text TEXT);
CREATE TABLE ayahaddress (SuyaID INTEGER, StartPageID INTEGER, EndPageID INTEGER);
INSERT INTO content (VolumePageID,VolumeNo,PageNo,Text) VALUES
(5,3,1,'<p><b>Demo tafsir 2 page</b> - Al-Fatihah 1:1-7 (sample text, not a tafsir).</p>'),
(6,3,2,'<p><b>Demo tafsir 2 page</b> - Al-Ikhlas 112:1-4 (sample text, not a tafsir).</p>'),
(7,3,3,'<p><b>Demo tafsir 2 page</b> - Al-Falaq 113:1-5 (sample text, not a tafsir).</p>'),
(8,3,4,'<p><b>Demo tafsir 2 page</b> - An-Nas 114:1-6 (sample text, not a tafsir).</p>');
INSERT INTO ayahaddress (SuyaID,StartPageID,EndPageID) VALUES
(1,5,5),
(6222,6,6),
(6226,7,7),
(6231,8,8);
