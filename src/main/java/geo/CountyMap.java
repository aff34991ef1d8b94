/*
 * Maps two-letter codes to names, filling the map in the constructor so every new instance starts
 * with the same 27 entries.
 */
package geo;

import java.util.LinkedHashMap;

/**
 * The states of Brazil offered by the IoM personal-details form, code to name in alphabetical
 * order of the names.
 */
public final class CountyMap extends LinkedHashMap<String, String> {

    /**
     * LinkedHashMap iterates in insertion order, so the order of these puts is the order callers
     * see. The keys are not sorted (AP comes before AM). Putting an existing key again replaces
     * its name but keeps its position.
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
