// Local backend for the app's tests: a real Parse Server on PostgreSQL with PostGIS, files on disk,
// a mail stand-in that writes each mail to a file under mail/, and a stand-in for the places web
// API (autocomplete and details) computed from places.json.
const fs = require('fs');
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const FileSystemAdapter = require('@parse/fs-files-adapter');

const port = Number(process.env.PORT || 1337);
const serverURL = `http://127.0.0.1:${port}/parse`;
const mailDir = path.join(__dirname, 'mail');
const places = JSON.parse(fs.readFileSync(path.join(__dirname, 'places.json'), 'utf8'));

// Mail stand-in: no mail leaves the machine; each one lands in mail/ for a run to read.
const fileMailAdapter = {
  sendMail({ to, subject, text }) {
    fs.mkdirSync(mailDir, { recursive: true });
    const name = `${Date.now()}-${String(to).replace(/[^A-Za-z0-9@._-]/g, '_')}.txt`;
    fs.writeFileSync(path.join(mailDir, name), `To: ${to}\nSubject: ${subject}\n\n${text}\n`);
    return Promise.resolve();
  },
};

async function main() {
  const parse = new ParseServer({
    databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@127.0.0.1:5432/parse',
    appId: 'cougarhookups',
    clientKey: 'cougarhookups-client',
    masterKey: 'cougarhookups-master',
    serverURL,
    publicServerURL: serverURL,
    appName: 'Cougar Hookups',
    filesAdapter: new FileSystemAdapter({ filesSubDirectory: 'cougarhookups' }),
    emailAdapter: fileMailAdapter,
    enforcePrivateUsers: false,
    allowClientClassCreation: true,
  });
  await parse.start();

  const app = express();
  app.use('/parse', parse.app);

  // Places stand-in: predictions whose name starts a word with the typed text.
  app.get('/places/autocomplete/json', (req, res) => {
    const input = String(req.query.input || '').trim().toLowerCase();
    const predictions = input === '' ? [] : places
      .filter((p) => p.name.toLowerCase().split(/[\s,]+/).some((w) => w.startsWith(input))
        || p.name.toLowerCase().startsWith(input))
      .map((p) => ({ description: p.name, id: p.id, reference: p.id }));
    res.json({ predictions });
  });
  app.get('/places/details/json', (req, res) => {
    const place = places.find((p) => p.id === req.query.reference);
    res.json(place ? { result: { geometry: { location: { lat: place.lat, lng: place.lng } } } } : {});
  });

  app.listen(port, '127.0.0.1', () => console.log(`backend on ${serverURL}`));
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
