package app.db.query;

public interface OnUpdate {
    /**
     * Told by DbUpdater.execute whether the statement ran without an SQL error.
     */
    interface OnExecuteOK {
        /**
         * ok is false for any SQLException, one from preparing the statement included.
         */
        void success(boolean ok);
    }
}
