// Writes the Quran text rows that quran.sql leaves out, from the npm packages that the build
// installs into the folder given as the first argument (its node_modules): quranayah (every
// ayah) and ayahtranslation of translation 1 into target/quran-text.sql, and the content
// stand-in's translations 1 (English) and 2 (French) as target/content/Translation/data/N/tN.sql.
// Text and translations: quran-json 3.1.2; juz, hizb and page: quran-meta 6.0.17.
import { mkdirSync, readFileSync, writeFileSync } from 'fs';
import { pathToFileURL } from 'url';

const modules = process.argv[2];
const { getAyahMeta } = await import(pathToFileURL(`${modules}/quran-meta/dist/hafs.js`));
const read = lang => JSON.parse(readFileSync(`${modules}/quran-json/dist/quran_${lang}.json`, 'utf8'));
const quote = text => `'${text.replaceAll("'", "''")}'`;
// AyehWithoutErab: the same words without combining marks, tatweel and small waw, and ٱ as ا.
const withoutErab = text => text.replace(/[\p{M}\u0640\u06E5]/gu, '').replaceAll('\u0671', '\u0627');

const ayahs = ['BEGIN TRANSACTION;'];
const translations = { en: [], fr: [] };
let id = 0;
for (const [lang, rows] of Object.entries(translations)) {
	for (const surah of read(lang)) {
		for (const verse of surah.verses) {
			rows.push(`INSERT INTO translation (ID,Text) VALUES (${rows.length + 1},${quote(verse.translation)});`);
			if (lang !== 'en') continue;
			const meta = getAyahMeta(++id);
			ayahs.push('INSERT INTO quranayah (SuyaID,AyahNum,Content,SearchText,SurahID,PageID,HizbID,JuzID,AyehWithoutErab) VALUES '
				+ `(${id},${verse.id},${quote(verse.text)},NULL,${surah.id},${meta.page},${meta.hizbId},${meta.juz},${quote(withoutErab(verse.text))});`,
				`INSERT INTO ayahtranslation (SuyaID,TranslationID,content) VALUES (${id},1,${quote(verse.translation)});`);
		}
	}
}
ayahs.push('COMMIT;');
writeFileSync('target/quran-text.sql', ayahs.join('\n'));
Object.values(translations).forEach((rows, i) => {
	const folder = `target/content/Translation/data/${i + 1}`;
	mkdirSync(folder, { recursive: true });
	writeFileSync(`${folder}/t${i + 1}.sql`, ['CREATE TABLE translation (ID INTEGER, Text TEXT);', 'BEGIN TRANSACTION;', ...rows, 'COMMIT;'].join('\n'));
});
