-- Database elvetec: the tables of test.Personne and model.Persone, with their sequences.
create table if not exists personne (idpersonne varchar primary key, nompersonne varchar, datenaissance date);
create sequence if not exists personnesequence;
create table if not exists persone (name varchar primary key, prenome varchar, age int4);
create sequence if not exists personesequence;
