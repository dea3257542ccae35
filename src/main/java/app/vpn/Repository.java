/*
 * Contract for a source of RepositoryItem lists; the logger is an implicitly static interface
 * constant.
 */
package app.vpn;

import app.logging.Logger;

import java.util.List;

public interface Repository {

    Logger log = new Logger("CnlRepository");

    List<RepositoryItem> fetchItems(String sampleParam);
}
