// Stand-in for Cloud Firestore, which can't be reached here: starts the in-memory emulator from
// @firestore-emulator/server on the port given as the first argument (8080 unless told otherwise),
// and prints each document that is created or updated. Point the Firebase Admin SDK at it with
// FIRESTORE_EMULATOR_HOST=localhost:<port>.
const { FirestoreServer } = require("@firestore-emulator/server");

const port = Number(process.argv[2] || 8080);
const server = new FirestoreServer();
for (const event of ["create-document", "update-document"]) {
  server.state.emitter.on(event, ({ document }) =>
    console.log(event, JSON.stringify(document.toJSON())));
}
server.start(port).then(() => console.log(`Firestore stand-in listening on port ${port}`));
process.on("SIGTERM", () => { server.stop(); process.exit(0); });
