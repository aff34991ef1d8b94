/*
 * Maps the 27 Brazilian federative unit codes to their display names, filled once in the
 * constructor.
 */
package regions;

import java.util.HashMap;

/**
 * The Brazilian states by their two-letter codes, as the profile shows them instead of the code
 * the server stores.
 */
public final class CountyMap extends HashMap<String, String> {
    /**
     * Lookups are exact and case-sensitive: get("SP") gives "São Paulo", while "sp" or an unknown
     * code gives null, so a caller showing the name has to handle null.
     */
    public CountyMap() {
        put("AC", "Acre");
        put("AL", "Alagoas");
        put("AP", "Amapá");
        put("AM", "Amazonas");
        put("BA", "Bahia");
        put("CE", "Ceará");
        put("DF", "Distrito Federal");
        put("ES", "Espírito Santo");
        put("GO", "Goiás");
        put("MA", "Maranhão");
        put("MT", "Mato Grosso");
        put("MS", "Mato Grosso do Sul");
        put("MG", "Minas Gerais");
        put("PA", "Pará");
        put("PB", "Paraíba");
        put("PR", "Paraná");
        put("PE", "Pernambuco");
        put("PI", "Piauí");
        put("RJ", "Rio de Janeiro");
        put("RN", "Rio Grande do Norte");
        put("RS", "Rio Grande do Sul");
        put("RO", "Rondônia");
        put("RR", "Roraima");
        put("SC", "Santa Catarina");
        put("SP", "São Paulo");
        put("SE", "Sergipe");
        put("TO", "Tocantins");
    }
}
