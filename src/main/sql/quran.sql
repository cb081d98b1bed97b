-- quran.db schema for ir.melvono (assets/quran.db).
-- Column ORDER matters where QuranDao reads by position (marked "ORDER FIXED").
-- Plain SQLite only (no WITHOUT ROWID / STRICT / partial indexes) so old Android SQLite opens it.
-- Data: surah facts from npm quran-json@3.1.2 (CC BY-SA 4.0 / CC-BY-4.0). The build adds every
-- quranayah row and translation 1 (Saheeh International via tanzil.net) from quran-json, with
-- juz/hizb/page from npm quran-meta@6.0.17 (MIT): quran-text.mjs beside this file.
-- Everything marked "demo" is sample data, not real content.
BEGIN TRANSACTION;

-- ===== read-only content =====

-- surah: read by name only. SurahID must be INTEGER PRIMARY KEY: getSurahs has no ORDER BY and
-- the list position is used as the surah number, so rows must come back in rowid order.
-- SurahTypeID: 1 = Meccan (maki icon), 2 = Medinan. SurahTitle ends with U+200F (RLM): SurehAdapter
-- compares four titles (32, 41, 53, 96) to literals ending in U+200F to show the sajdah icon.
CREATE TABLE surah (
  SurahID     INTEGER PRIMARY KEY,
  SurahTitle  TEXT NOT NULL,
  EnTitle     TEXT NOT NULL,
  AyehNumber  INTEGER NOT NULL,
  SurahTypeID INTEGER NOT NULL
);

-- quranayah: ORDER FIXED (searchAyahs/getAyahsByRoot/getAyahsByWordIds read quranayah.* by
-- position: 1 AyahNum, 2 Content, 4 SurahID, 7 JuzID, 8 AyehWithoutErab, then 9 = SurahTitle;
-- searchTranslations lists the same nine names in this order). SuyaID = global ayah number
-- 1..6236. AyehWithoutErab must have the same space-separated words as Content (word-index
-- highlighting in SearchRunnable). SearchText is selected but never read.
CREATE TABLE quranayah (
  SuyaID          INTEGER PRIMARY KEY,
  AyahNum         INTEGER NOT NULL,
  Content         TEXT NOT NULL,
  SearchText      TEXT,
  SurahID         INTEGER NOT NULL,
  PageID          INTEGER NOT NULL,
  HizbID          INTEGER NOT NULL,
  JuzID           INTEGER NOT NULL,
  AyehWithoutErab TEXT NOT NULL
);
CREATE INDEX quranayah_surah ON quranayah (SurahID, AyahNum);

-- root: ORDER FIXED for the first two columns (Select * ... getInt(0) id, getString(1) text).
CREATE TABLE root (
  RootID INTEGER PRIMARY KEY,
  Root   TEXT NOT NULL
);
-- rootaddress: by name. WordNo = 1-based word index in Content.
CREATE TABLE rootaddress (
  RootID INTEGER NOT NULL,
  SuyaID INTEGER NOT NULL,
  WordNo INTEGER NOT NULL
);
CREATE INDEX rootaddress_root ON rootaddress (RootID);

-- wordwithouterab: by name.
CREATE TABLE wordwithouterab (
  WordWithOutErabID INTEGER PRIMARY KEY,
  WordWithOutErab   TEXT NOT NULL
);
-- wordwitherab: ORDER FIXED for the first two columns (wordwitherab.* / Select *).
CREATE TABLE wordwitherab (
  WordWithErabID    INTEGER PRIMARY KEY,
  WordWithErab      TEXT NOT NULL,
  WordWithOutErabID INTEGER NOT NULL
);
CREATE INDEX wordwitherab_plain ON wordwitherab (WordWithOutErabID);
-- wordwitherabaddress: by name. WordNO = 1-based word index in Content.
CREATE TABLE wordwitherabaddress (
  WordWithErabID INTEGER NOT NULL,
  SuyaID         INTEGER NOT NULL,
  WordNO         INTEGER NOT NULL
);
CREATE INDEX wordwitherabaddress_word ON wordwitherabaddress (WordWithErabID);

-- ===== lists refreshed from the server (DELETE all + INSERT OR REPLACE) =====

-- translation: ORDER FIXED (translation.* then AyahT.TranslationID read as index 4).
CREATE TABLE translation (
  TranslationID INTEGER PRIMARY KEY,
  AR TEXT,
  EN TEXT,
  FA TEXT
);
-- tafsirtype: by name. Must keep the name ID (tafsircontent must not have a column named ID).
CREATE TABLE tafsirtype (
  ID INTEGER PRIMARY KEY,
  AR TEXT,
  EN TEXT,
  FA TEXT
);
-- reciter: by name.
CREATE TABLE reciter (
  ReciterID INTEGER PRIMARY KEY,
  AR TEXT,
  EN TEXT,
  FA TEXT
);

-- ===== filled by downloads (DownloadManagerBroadcastReceiver) =====

-- ayahtranslation: import = INSERT INTO ayahtranslation(SuyaID,TranslationID,content)
-- SELECT ID,<id>,Text FROM "<file>".translation. getTranslatedAyahs needs exactly one row per
-- (SuyaID, TranslationID); a repeated import is ignored row by row instead of duplicating.
CREATE TABLE ayahtranslation (
  SuyaID        INTEGER,
  TranslationID INTEGER,
  content       TEXT,
  UNIQUE (TranslationID, SuyaID) ON CONFLICT IGNORE
);
-- tafsircontent: import from "<file>".content(VolumePageID,VolumeNo,PageNo,Text).
-- Text/VolumeNo/PageNo are looked up with Cursor.getColumnIndex: keep this exact spelling.
-- VolumePageID is not unique across tafsirs (lookups by page ignore Tafsir_ID).
CREATE TABLE tafsircontent (
  VolumePageID INTEGER,
  VolumeNo     INTEGER,
  PageNo       INTEGER,
  Text         TEXT,
  Tafsir_ID    INTEGER
);
CREATE INDEX tafsircontent_page ON tafsircontent (VolumePageID);
CREATE INDEX tafsircontent_volpage ON tafsircontent (VolumeNo, PageNo);
CREATE INDEX tafsircontent_tafsir ON tafsircontent (Tafsir_ID);
-- tafsirayahaddress: import from "<file>".ayahaddress(SuyaID,StartPageID,EndPageID).
CREATE TABLE tafsirayahaddress (
  SuyaID      INTEGER,
  StartPageID INTEGER,
  EndPageID   INTEGER,
  Tafsir_ID   INTEGER
);
CREATE INDEX tafsirayahaddress_suya ON tafsirayahaddress (SuyaID);
CREATE INDEX tafsirayahaddress_start ON tafsirayahaddress (StartPageID);
-- recitation: INSERT OR REPLACE per line of the downloaded NNN.txt (Ayeh = line number,
-- StartTime = ms). The primary key makes REPLACE work.
CREATE TABLE recitation (
  ReciterID INTEGER NOT NULL,
  Sureh     INTEGER NOT NULL,
  Ayeh      INTEGER NOT NULL,
  StartTime INTEGER NOT NULL,
  PRIMARY KEY (ReciterID, Sureh, Ayeh)
);

-- ===== user data =====

-- favorite: ORDER FIXED (favorite.* read at +0 ID, +1 Sureh_ID, +2 Ayeh_ID; getJuzs looks up
-- the column "ID" by exact name). A repeated addFavorite is ignored.
CREATE TABLE favorite (
  ID       INTEGER PRIMARY KEY AUTOINCREMENT,
  Sureh_ID INTEGER NOT NULL,
  Ayeh_ID  INTEGER NOT NULL,
  UNIQUE (Sureh_ID, Ayeh_ID) ON CONFLICT IGNORE
);
-- annotation: INSERT OR REPLACE keyed by the ayah.
CREATE TABLE annotation (
  Sureh_ID        INTEGER NOT NULL,
  Ayeh_ID         INTEGER NOT NULL,
  Annotation_Text TEXT,
  PRIMARY KEY (Sureh_ID, Ayeh_ID)
);
-- tag: ORDER FIXED and exactly two columns (Select * from tag LEFT JOIN ... reads index 2).
-- A repeated name is ignored, so addTagAndGetId's SELECT id WHERE text=? returns the one row;
-- without AUTOINCREMENT the ignored insert takes no id, so ids stay 1..n.
CREATE TABLE tag (
  id   INTEGER PRIMARY KEY,
  text TEXT NOT NULL,
  UNIQUE (text) ON CONFLICT IGNORE
);
-- tag_suyah: suyah_id is the SURAH number (joined to quranayah.SurahID). Repeats ignored.
CREATE TABLE tag_suyah (
  suyah_id INTEGER NOT NULL,
  ayeh_id  INTEGER NOT NULL,
  tag_id   INTEGER NOT NULL,
  UNIQUE (suyah_id, ayeh_id, tag_id) ON CONFLICT IGNORE
);
CREATE INDEX tag_suyah_tag ON tag_suyah (tag_id);
-- search_history: ORDER FIXED (Select * read at 1..9 in the INSERT's column order).
CREATE TABLE search_history (
  id          INTEGER PRIMARY KEY AUTOINCREMENT,
  Word        TEXT,
  Trans_ID    TEXT,
  Quran       INTEGER,
  annotation  INTEGER,
  IDs         TEXT,
  WIDs        TEXT,
  tafsir_id   TEXT,
  TransNames  TEXT,
  TafsirNames TEXT
);

-- ===== content data =====
INSERT INTO surah (SurahID,SurahTitle,EnTitle,AyehNumber,SurahTypeID) VALUES
(1,'الفاتحة‏','Al-Fatihah',7,1),
(2,'البقرة‏','Al-Baqarah',286,2),
(3,'آل عمران‏','Ali ''Imran',200,2),
(4,'النساء‏','An-Nisa',176,2),
(5,'المائدة‏','Al-Ma''idah',120,2),
(6,'الأنعام‏','Al-An''am',165,1),
(7,'الأعراف‏','Al-A''raf',206,1),
(8,'الأنفال‏','Al-Anfal',75,2),
(9,'التوبة‏','At-Tawbah',129,2),
(10,'يونس‏','Yunus',109,1),
(11,'هود‏','Hud',123,1),
(12,'يوسف‏','Yusuf',111,1),
(13,'الرعد‏','Ar-Ra''d',43,2),
(14,'ابراهيم‏','Ibrahim',52,1),
(15,'الحجر‏','Al-Hijr',99,1),
(16,'النحل‏','An-Nahl',128,1),
(17,'الإسراء‏','Al-Isra',111,1),
(18,'الكهف‏','Al-Kahf',110,1),
(19,'مريم‏','Maryam',98,1),
(20,'طه‏','Taha',135,1),
(21,'الأنبياء‏','Al-Anbya',112,1),
(22,'الحج‏','Al-Hajj',78,2),
(23,'المؤمنون‏','Al-Mu''minun',118,1),
(24,'النور‏','An-Nur',64,2),
(25,'الفرقان‏','Al-Furqan',77,1),
(26,'الشعراء‏','Ash-Shu''ara',227,1),
(27,'النمل‏','An-Naml',93,1),
(28,'القصص‏','Al-Qasas',88,1),
(29,'العنكبوت‏','Al-''Ankabut',69,1),
(30,'الروم‏','Ar-Rum',60,1),
(31,'لقمان‏','Luqman',34,1),
(32,'السجده‏','As-Sajdah',30,1),
(33,'الأحزاب‏','Al-Ahzab',73,2),
(34,'سبإ‏','Saba',54,1),
(35,'فاطر‏','Fatir',45,1),
(36,'يس‏','Ya-Sin',83,1),
(37,'الصافات‏','As-Saffat',182,1),
(38,'ص‏','Sad',88,1),
(39,'الزمر‏','Az-Zumar',75,1),
(40,'غافر‏','Ghafir',85,1),
(41,'فصلت‏','Fussilat',54,1),
(42,'الشورى‏','Ash-Shuraa',53,1),
(43,'الزخرف‏','Az-Zukhruf',89,1),
(44,'الدخان‏','Ad-Dukhan',59,1),
(45,'الجاثية‏','Al-Jathiyah',37,1),
(46,'الأحقاف‏','Al-Ahqaf',35,1),
(47,'محمد‏','Muhammad',38,2),
(48,'الفتح‏','Al-Fath',29,2),
(49,'الحجرات‏','Al-Hujurat',18,2),
(50,'ق‏','Qaf',45,1),
(51,'الذاريات‏','Adh-Dhariyat',60,1),
(52,'الطور‏','At-Tur',49,1),
(53,'النجم‏','An-Najm',62,1),
(54,'القمر‏','Al-Qamar',55,1),
(55,'الرحمن‏','Ar-Rahman',78,2),
(56,'الواقعة‏','Al-Waqi''ah',96,1),
(57,'الحديد‏','Al-Hadid',29,2),
(58,'المجادلة‏','Al-Mujadila',22,2),
(59,'الحشر‏','Al-Hashr',24,2),
(60,'الممتحنة‏','Al-Mumtahanah',13,2),
(61,'الصف‏','As-Saf',14,2),
(62,'الجمعة‏','Al-Jumu''ah',11,2),
(63,'المنافقون‏','Al-Munafiqun',11,2),
(64,'التغابن‏','At-Taghabun',18,2),
(65,'الطلاق‏','At-Talaq',12,2),
(66,'التحريم‏','At-Tahrim',12,2),
(67,'الملك‏','Al-Mulk',30,1),
(68,'القلم‏','Al-Qalam',52,1),
(69,'الحاقة‏','Al-Haqqah',52,1),
(70,'المعارج‏','Al-Ma''arij',44,1),
(71,'نوح‏','Nuh',28,1),
(72,'الجن‏','Al-Jinn',28,1),
(73,'المزمل‏','Al-Muzzammil',20,1),
(74,'المدثر‏','Al-Muddaththir',56,1),
(75,'القيامة‏','Al-Qiyamah',40,1),
(76,'الانسان‏','Al-Insan',31,2),
(77,'المرسلات‏','Al-Mursalat',50,1),
(78,'النبإ‏','An-Naba',40,1),
(79,'النازعات‏','An-Nazi''at',46,1),
(80,'عبس‏','''Abasa',42,1),
(81,'التكوير‏','At-Takwir',29,1),
(82,'الإنفطار‏','Al-Infitar',19,1),
(83,'المطففين‏','Al-Mutaffifin',36,1),
(84,'الإنشقاق‏','Al-Inshiqaq',25,1),
(85,'البروج‏','Al-Buruj',22,1),
(86,'الطارق‏','At-Tariq',17,1),
(87,'الأعلى‏','Al-A''la',19,1),
(88,'الغاشية‏','Al-Ghashiyah',26,1),
(89,'الفجر‏','Al-Fajr',30,1),
(90,'البلد‏','Al-Balad',20,1),
(91,'الشمس‏','Ash-Shams',15,1),
(92,'الليل‏','Al-Layl',21,1),
(93,'الضحى‏','Ad-Duhaa',11,1),
(94,'الشرح‏','Ash-Sharh',8,1),
(95,'التين‏','At-Tin',8,1),
(96,'العلق‏','Al-''Alaq',19,1),
(97,'القدر‏','Al-Qadr',5,1),
(98,'البينة‏','Al-Bayyinah',8,2),
(99,'الزلزلة‏','Az-Zalzalah',8,2),
(100,'العاديات‏','Al-''Adiyat',11,1),
(101,'القارعة‏','Al-Qari''ah',11,1),
(102,'التكاثر‏','At-Takathur',8,1),
(103,'العصر‏','Al-''Asr',3,1),
(104,'الهمزة‏','Al-Humazah',9,1),
(105,'الفيل‏','Al-Fil',5,1),
(106,'قريش‏','Quraysh',4,1),
(107,'الماعون‏','Al-Ma''un',7,1),
(108,'الكوثر‏','Al-Kawthar',3,1),
(109,'الكافرون‏','Al-Kafirun',6,1),
(110,'النصر‏','An-Nasr',3,2),
(111,'المسد‏','Al-Masad',5,1),
(112,'الإخلاص‏','Al-Ikhlas',4,1),
(113,'الفلق‏','Al-Falaq',5,1),
(114,'الناس‏','An-Nas',6,1);
INSERT INTO wordwithouterab (WordWithOutErabID,WordWithOutErab) VALUES
(1,'الله'),
(2,'الرحمن'),
(3,'الناس'),
(4,'قل');
INSERT INTO wordwitherab (WordWithErabID,WordWithErab,WordWithOutErabID) VALUES
(1,'ٱللَّهِ',1),
(2,'ٱللَّهُ',1),
(3,'ٱلرَّحۡمَٰنِ',2),
(4,'ٱلنَّاسِ',3),
(5,'قُلۡ',4);
INSERT INTO wordwitherabaddress (WordWithErabID,SuyaID,WordNO) VALUES
(1,1,2),
(2,6222,3),
(2,6223,1),
(3,1,3),
(3,3,1),
(4,6231,4),
(4,6232,2),
(4,6233,2),
(4,6235,5),
(5,6222,1),
(5,6226,1),
(5,6231,1);
INSERT INTO root (RootID,Root) VALUES
(1,'حمد'),
(2,'رحم'),
(3,'ملك');
INSERT INTO rootaddress (RootID,SuyaID,WordNo) VALUES
(2,1,3),
(2,1,4),
(1,2,1),
(2,3,1),
(2,3,2),
(3,4,1),
(3,6232,1);

-- ===== lists (refreshed from the server at run time) =====
INSERT INTO translation (TranslationID,AR,EN,FA) VALUES
(1,'Saheeh International','English - Saheeh International','Saheeh International (English)'),
(2,'Muhammad Hamidullah','French - Muhammad Hamidullah','Muhammad Hamidullah (French)');
INSERT INTO tafsirtype (ID,AR,EN,FA) VALUES
(1,'Demo tafsir','Demo tafsir','Demo tafsir'),
(2,'Demo tafsir 2','Demo tafsir 2','Demo tafsir 2');
INSERT INTO reciter (ReciterID,AR,EN,FA) VALUES
(8001,'Demo reciter','Demo reciter','Demo reciter');

-- ===== downloaded content (as the import would leave it) =====
INSERT INTO tafsircontent (VolumePageID,VolumeNo,PageNo,Text,Tafsir_ID) VALUES
(1,1,1,'<p><b>Demo tafsir page</b> - Al-Fatihah 1:1-7 (sample text, not a tafsir).</p><p>بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ</p><p>In the name of Allah, the Entirely Merciful, the Especially Merciful</p>',1),
(2,2,1,'<p><b>Demo tafsir page</b> - Al-Ikhlas 112:1-4 (sample text, not a tafsir).</p><p>قُلۡ هُوَ ٱللَّهُ أَحَدٌ</p><p>Say, "He is Allah, [who is] One</p>',1),
(3,2,2,'<p><b>Demo tafsir page</b> - Al-Falaq 113:1-5 (sample text, not a tafsir).</p><p>قُلۡ أَعُوذُ بِرَبِّ ٱلۡفَلَقِ</p><p>Say, "I seek refuge in the Lord of daybreak</p>',1),
(4,2,3,'<p><b>Demo tafsir page</b> - An-Nas 114:1-6 (sample text, not a tafsir).</p><p>قُلۡ أَعُوذُ بِرَبِّ ٱلنَّاسِ</p><p>Say, "I seek refuge in the Lord of mankind</p>',1);
INSERT INTO tafsirayahaddress (SuyaID,StartPageID,EndPageID,Tafsir_ID) VALUES
(1,1,1,1),
(6222,2,2,1),
(6226,3,3,1),
(6231,4,4,1);

-- ===== BEGIN demo data (delete up to END for a clean first run) =====
INSERT INTO favorite (Sureh_ID,Ayeh_ID) VALUES
(112,1);
INSERT INTO annotation (Sureh_ID,Ayeh_ID,Annotation_Text) VALUES
(1,1,'Demo note');
INSERT INTO tag (text) VALUES
('Demo tag');
INSERT INTO tag_suyah (suyah_id,ayeh_id,tag_id) VALUES
(112,1,1),
(112,4,1);
INSERT INTO search_history (Word,Trans_ID,Quran,annotation,IDs,WIDs,tafsir_id,TransNames,TafsirNames) VALUES
('الله','1',1,0,'0','0','1','Saheeh International','Demo tafsir');
-- ===== END demo data =====
COMMIT;
